package imageio;

import java.io.IOException;

/** Glide's image header Reader: big-endian reads from the start of an image. */
public interface ByteReader {
    long skip(long count) throws IOException;

    int getUInt16() throws IOException;

    short getUInt8() throws IOException;

    int read(int length, byte[] buffer) throws IOException;
}
