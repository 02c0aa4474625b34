package imageio;

import java.io.IOException;

/** Glide's Reader.EndOfFileException: the image ended before the header did. */
public final class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
