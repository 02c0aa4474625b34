/*
 * Reads one emoji's metadata out of a flatbuffers buffer that the repo's store holds.
 * getMetadataItem finds the emoji's table by index in the list's vector of tables. The two code
 * point accessors both start from that table, follow field 16 to an int vector, and read either
 * its length or one element.
 */
package app.emoji;

import java.nio.ByteBuffer;

import app.database.KeyValueRepo;

/**
 * One emoji of a metadata repo, as emoji2's TypefaceEmojiRasterizer: getMetadataItem() is its
 * metadata item, getCodepointsLength() the number of its code points and getCodepointAt(i) the
 * i-th code point.
 */
public final class TypefaceEmojiRasterizer {
    /**
     * The repo's store must be a MetadataList, or getMetadataItem's cast throws.
     */
    public final KeyValueRepo metadataRepo;
    public final int index;

    public TypefaceEmojiRasterizer(KeyValueRepo metadataRepo, int index) {
        this.metadataRepo = metadataRepo;
        this.index = index;
    }

    public final Table getMetadataItem() {
        MetadataList list = (MetadataList) metadataRepo.store;
        ByteBuffer buffer = list.buffer;
        int vector = list.fieldOffset(6) + list.position;
        vector += buffer.getInt(vector);
        // A vector starts with a 4-byte length, so entry i sits at vector + 4 + 4i. For example,
        // index 2 reads at vector + 12, and the offset stored there counts from that entry itself.
        int entry = vector + 4 + index * 4;
        Table item = new Table();
        item.position = entry + buffer.getInt(entry);
        item.buffer = buffer;
        return item;
    }

    public final int getCodepointsLength() {
        Table item = getMetadataItem();
        int offset = item.fieldOffset(16);
        // A table without a code point field reads as having no code points, and every index then
        // gives 0.
        if (offset == 0) return 0;
        int vector = offset + item.position;
        return item.buffer.getInt(vector + item.buffer.getInt(vector));
    }

    public final int getCodepointAt(int i) {
        Table item = getMetadataItem();
        int offset = item.fieldOffset(16);
        if (offset == 0) return 0;
        int vector = offset + item.position;
        vector += item.buffer.getInt(vector);
        return item.buffer.getInt(vector + 4 + i * 4);
    }
}
