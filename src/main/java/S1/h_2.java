package S1;

/** GMS Api.Client under its R8 name. */
public interface h_2 {
}
