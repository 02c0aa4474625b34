/*
 * Decoder contract: check whether a source is supported, then decode it at a requested size.
 */
package app.decode;

import java.io.IOException;

import resource.DecodedResource;

public interface ResourceDecoder {
    boolean handles(Object source, Options options) throws IOException;

    DecodedResource decode(Object source, int width, int height, Options options) throws IOException;
}
