package B1;

/** Glide's BaseRequestOptions under its R8 name: the type the option setters hand back. */
public interface a_2 {
}
