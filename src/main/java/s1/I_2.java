package s1;

/** Glide's UriLoader under its R8 name. */
public final class I_2 implements x_2 {
    public final H_2 factory;

    public I_2(H_2 factory) {
        this.factory = factory;
    }
}
