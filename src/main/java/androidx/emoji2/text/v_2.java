package androidx.emoji2.text;

import android.util.SparseArray;

/** A node of the emoji code point trie (MetadataRepo.Node). */
public final class v_2 {
    public final SparseArray<v_2> children;
    public q_2 data;

    public v_2(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    /** Puts the emoji under its code points start to end. */
    public final void a(q_2 emoji, int start, int end) {
        int codePoint = emoji.d(start);
        v_2 node = children.get(codePoint);
        if (node == null) {
            node = new v_2(1);
            children.put(codePoint, node);
        }
        if (end > start) {
            node.a(emoji, start + 1, end);
        } else {
            node.data = emoji;
        }
    }
}
