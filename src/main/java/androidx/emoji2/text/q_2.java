package androidx.emoji2.text;

import java.nio.ByteBuffer;

import app.database.KeyValueRepo;

/**
 * One emoji of a metadata repo (TypefaceEmojiRasterizer): c() is its metadata item, b() the number
 * of its code points and d(i) the i-th code point.
 */
public final class q_2 {
    public final KeyValueRepo metadataRepo;
    public final int index;

    public q_2(KeyValueRepo metadataRepo, int index) {
        this.metadataRepo = metadataRepo;
        this.index = index;
    }

    public final a0.c_2 c() {
        a0.b_2 list = (a0.b_2) metadataRepo.store;
        ByteBuffer buffer = list.d;
        int vector = list.a(6) + list.a;
        vector += buffer.getInt(vector);
        int entry = vector + 4 + index * 4;
        a0.c_2 item = new a0.c_2();
        item.a = entry + buffer.getInt(entry);
        item.d = buffer;
        return item;
    }

    public final int b() {
        a0.c_2 item = c();
        int offset = item.a(16);
        if (offset == 0) return 0;
        int vector = offset + item.a;
        return item.d.getInt(vector + item.d.getInt(vector));
    }

    public final int d(int i) {
        a0.c_2 item = c();
        int offset = item.a(16);
        if (offset == 0) return 0;
        int vector = offset + item.a;
        vector += item.d.getInt(vector);
        return item.d.getInt(vector + 4 + i * 4);
    }
}
