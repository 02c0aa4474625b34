package app.emoji;

import java.nio.ByteBuffer;

/**
 * A flatbuffers table of emoji2's metadata: position is where it starts in buffer, and
 * fieldOffset(field) gives a field's offset or 0 when the field is absent.
 */
public class Table {
    public int position;
    public ByteBuffer buffer;

    public final int fieldOffset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
