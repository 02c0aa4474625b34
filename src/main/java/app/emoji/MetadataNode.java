package app.emoji;

import android.util.SparseArray;

/** A node of the emoji code point trie, as emoji2's MetadataRepo.Node. */
public final class MetadataNode {
    public final SparseArray<MetadataNode> children;
    public TypefaceEmojiRasterizer data;

    public MetadataNode(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    /** Puts the emoji under its code points start to end. */
    public final void put(TypefaceEmojiRasterizer emoji, int start, int end) {
        int codePoint = emoji.getCodepointAt(start);
        MetadataNode node = children.get(codePoint);
        if (node == null) {
            node = new MetadataNode(1);
            children.put(codePoint, node);
        }
        if (end > start) {
            node.put(emoji, start + 1, end);
        } else {
            node.data = emoji;
        }
    }
}
