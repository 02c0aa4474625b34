package a0;

import java.nio.ByteBuffer;

/** A flatbuffers table: a is its position in the buffer d, a(field) the field's offset or 0. */
public class c_2 {
    public int a;
    public ByteBuffer d;

    public final int a(int vtableOffset) {
        int vtable = a - d.getInt(a);
        return vtableOffset < d.getShort(vtable) ? d.getShort(vtable + vtableOffset) : 0;
    }
}
