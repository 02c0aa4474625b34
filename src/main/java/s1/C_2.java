package s1;

/** Glide's MultiModelLoaderFactory under its R8 name: c builds the loader from model to data. */
public interface C_2 {
    x_2 c(Class<?> modelClass, Class<?> dataClass);
}
