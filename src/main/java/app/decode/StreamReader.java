/*
 * Adapts an InputStream to the ByteReader contract: skipping, unsigned single-byte and two-byte
 * reads, and bulk reads that loop until the request is filled or the stream ends.
 */
package app.decode;

import imageio.ByteReader;
import imageio.EndOfStreamException;

import java.io.IOException;
import java.io.InputStream;

public final class StreamReader implements ByteReader {
    public final InputStream stream;

    public StreamReader(InputStream inputStream) {
        this.stream = inputStream;
    }

    @Override
    public final long skip(long count) throws IOException {
        if (count < 0) {
            return 0L;
        }
        long remaining = count;
        // skip may return 0 without being at the end. Reading one byte then tells a real end (-1)
        // apart from a stall, and on a stall it still advances by one.
        while (remaining > 0) {
            long skip = this.stream.skip(remaining);
            if (skip > 0) {
                remaining -= skip;
            } else if (this.stream.read() == -1) {
                break;
            } else {
                remaining--;
            }
        }
        // The result is the number of bytes actually passed. Example: asking for 10 with 4 bytes
        // left skips 4, then skip gives 0 and read gives -1, so 10 - 6 = 4 is returned.
        return count - remaining;
    }

    @Override
    public final int getUInt16() throws IOException {
        // Big-endian: the first byte read is the high byte. Example: bytes 0x01 then 0x02 give
        // 258.
        return (getUInt8() << 8) | getUInt8();
    }

    @Override
    public final short getUInt8() throws IOException {
        int read = this.stream.read();
        if (read == -1) {
            throw new EndOfStreamException();
        }
        return (short) read;
    }

    @Override
    public final int read(int length, byte[] buffer) throws IOException {
        int total = 0;
        int lastRead = 0;
        while (total < length && (lastRead = this.stream.read(buffer, total, length - total)) != -1) {
            total += lastRead;
        }
        // A partial read returns its count. Only a read that hits the end before getting any byte
        // throws. A zero length never enters the loop, leaves lastRead at 0 and returns 0.
        if (total != 0 || lastRead != -1) {
            return total;
        }
        throw new EndOfStreamException();
    }
}
