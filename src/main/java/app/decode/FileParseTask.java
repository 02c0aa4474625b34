/*
 * Reads an image orientation from a rewindable file descriptor by wrapping it in a pooled input
 * stream and handing that stream to a header parser. The descriptor is rewound before the stream
 * is opened and again once parsing ends, whether parsing succeeded or threw, so anything that
 * reads the descriptor next starts from the beginning. The pooled stream is released on both
 * paths, before that final rewind.
 */
package app.decode;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import imageio.PooledInputStream;

import java.io.FileInputStream;
import java.io.IOException;

import pool.BufferPool;

public final class FileParseTask implements StreamParser {
    public final ParcelFileDescriptorRewinder descriptor;
    public final BufferPool bufferPool;

    public FileParseTask(ParcelFileDescriptorRewinder descriptor, BufferPool bufferPool) {
        this.descriptor = descriptor;
        this.bufferPool = bufferPool;
    }

    @Override
    public final int parse(HeaderParser headerParser) throws IOException {
        PooledInputStream stream = null;
        int orientation;
        try {
            stream = new PooledInputStream(new FileInputStream(this.descriptor.rewindAndGet().getFileDescriptor()), this.bufferPool);
            // Whatever the parser returns becomes the result; if the parser throws, the normal
            // release below is skipped and the catch block does the cleanup instead.
            orientation = headerParser.getOrientation(stream, this.bufferPool);
        } catch (Throwable th) {
            if (stream != null) {
                stream.release();
            }
            // descriptor.rewindAndGet() is called on the failure path as well, after the stream is
            // released, and then the error is rethrown.
            this.descriptor.rewindAndGet();
            throw th;
        }
        stream.release();
        this.descriptor.rewindAndGet();
        return orientation;
    }
}
