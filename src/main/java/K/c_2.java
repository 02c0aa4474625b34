package K;

/** TypefaceCompat's style extractor under its R8 name: l the weight, o whether italic. */
public interface c_2 {
    int l(Object font);

    boolean o(Object font);
}
