package s1;

/** Glide's ModelLoaderFactory under its R8 name: j builds the loader. */
public interface y_2 {
    x_2 j(C_2 factory);
}
