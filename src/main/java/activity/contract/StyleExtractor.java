package activity.contract;

/** TypefaceCompat's style extractor: the weight of a font and whether it is italic. */
public interface StyleExtractor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
