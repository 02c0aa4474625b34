/*
 * File encoder that can also report the quality to encode at, derived from options.
 */
package app.decode;

public interface QualityEncoder extends FileEncoder {
    int getEncodeQuality(Options options);
}
