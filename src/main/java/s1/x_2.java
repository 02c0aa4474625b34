package s1;

/** Glide's ModelLoader under its R8 name. */
public interface x_2 {
}
