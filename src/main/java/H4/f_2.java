package H4;

import okio.Buffer;

/** okio's Buffer under its R8 name; p is its size. */
public final class f_2 {
    private final Buffer buffer = new Buffer();
    public long p;

    public f_2 n0(int b) {
        buffer.writeByte(b);
        p = buffer.size();
        return this;
    }

    public f_2 t0(String string) {
        buffer.writeUtf8(string);
        p = buffer.size();
        return this;
    }

    public byte[] e0(long byteCount) throws java.io.EOFException {
        byte[] bytes = buffer.readByteArray(byteCount);
        p = buffer.size();
        return bytes;
    }
}
