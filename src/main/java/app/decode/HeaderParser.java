/*
 * Contract for working out an image's type and reading its orientation, from either an input
 * stream or a byte buffer; both orientation variants also receive a buffer pool.
 */
package app.decode;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pool.BufferPool;

public interface HeaderParser {
    ImageType getType(ByteBuffer byteBuffer) throws IOException;

    ImageType getType(InputStream inputStream) throws IOException;

    int getOrientation(InputStream inputStream, BufferPool bufferPool) throws IOException;

    int getOrientation(ByteBuffer byteBuffer, BufferPool bufferPool) throws IOException;
}
