package L3;

/** Hilt's ViewModelComponent builder. */
public interface a_2 {
}
