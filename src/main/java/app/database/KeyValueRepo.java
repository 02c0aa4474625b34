package app.database;

import android.database.Cursor;
import android.graphics.Typeface;
import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;
import androidx.core.util.Preconditions;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.emoji.MetadataList;
import app.emoji.MetadataNode;
import app.emoji.Table;
import app.emoji.TypefaceEmojiRasterizer;

import com.lanberia.app.common.data.KeyValue;

import java.util.ArrayList;
import java.util.HashSet;

public final class KeyValueRepo implements GraphNodeSource, BaseDao {

    public Object store;
    public Object dependencies;
    public Object tree;
    public Object visiting;

    /**
     * arg 3 sets up the graph used by topologicalVisit, arg 5 fills other containers, and any
     * other value leaves every field null.
     */
    public KeyValueRepo(int arg) {
        if (arg != 3) {
            if (arg != 5) return;
            this.store = new ArrayMap<>();
            this.dependencies = new SparseArray<>();
            this.tree = new LongSparseArray<>();
            this.visiting = new ArrayMap<>();
            return;
        }
        this.store = new Pools.SimplePool<>(10);
        this.dependencies = new SimpleArrayMap<>();
        this.tree = new ArrayList<>();
        this.visiting = new HashSet<>();
    }

    /**
     * Depth-first visit that appends each node after all of its dependencies. list holds finished
     * nodes and set holds the nodes on the current path. With A needing B and B needing C, list
     * becomes C, B, A. dependencies must be a SimpleArrayMap, as the arg 3 constructor sets.
     */
    public final void topologicalVisit(Object node, ArrayList list, HashSet set) {
        // A finished node is skipped, so a shared dependency is appended only once.
        if (list.contains(node)) return;
        // A node that is still on the current path means the graph has a cycle.
        if (set.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        set.add(node);

        SimpleArrayMap map = (SimpleArrayMap) this.dependencies;
        ArrayList children = (ArrayList) map.get(node);
        if (children != null) {
            for (int i = 0, size = children.size(); i < size; i++) {
                Object child = children.get(i);
                topologicalVisit(child, list, set);
            }
        }

        set.remove(node);
        list.add(node);
    }

    /**
     * store must be a RoomDatabase. Returns the first matching row, or null when none matches. A null key
     * binds NULL, and `_key = NULL` matches no row, so the result is then null.
     */
    public final KeyValue findKeyValue(String key) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM key_value WHERE _key = ?", 1);
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        ((RoomDatabase) this.store).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) this.store, statement, false);
        KeyValue result;
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter.
            int keyColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_key");
            int valueColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            result = null;
            if (cursor.moveToFirst()) {
                String key_ = cursor.isNull(keyColIndex) ? null : cursor.getString(keyColIndex);
                String value = cursor.isNull(valueColIndex) ? null : cursor.getString(valueColIndex);
                result = new KeyValue(key_, value);
            }
        } finally {
            // The cursor and statement are released even when reading a row throws.
            cursor.close();
            statement.release();
        }
        return result;
    }

    /** As the key_value DAO: store is the database and dependencies its INSERT OR REPLACE adapter. */
    public final RoomDatabase getDb() {
        return (RoomDatabase) this.store;
    }

    public final KeyValuePackStickerInsertAdapter getInsertionAdapter() {
        return (KeyValuePackStickerInsertAdapter) this.dependencies;
    }

    public final void insert(KeyValue keyValue) {
        PackDao.inTransaction(getDb(), () -> getInsertionAdapter().insert(keyValue));
    }

    public KeyValueRepo(Object store, Object dependencies, Object tree, Object visiting) {
        this.store = store;
        this.dependencies = dependencies;
        this.tree = tree;
        this.visiting = visiting;
    }

    public KeyValueRepo(Typeface typeface, MetadataList metadataList) {
        this.visiting = typeface;
        this.store = metadataList;
        this.tree = new MetadataNode(1024);

        // Length of the metadata vector, or 0 when the field is absent
        Table list = (MetadataList) this.store;
        int fieldOffset = list.fieldOffset(6);
        int size;
        if (fieldOffset != 0) {
            int position = fieldOffset + list.position;
            // The int at position is an offset relative to itself. Adding position gives the
            // vector start, whose first int is the entry count.
            int vectorStart = list.buffer.getInt(position) + position;
            size = list.buffer.getInt(vectorStart);
        } else {
            size = 0;
        }
        // Each entry gets two chars because a code point above U+FFFF needs a surrogate pair.
        // Entry i uses indices 2i and 2i+1, so entry 3 uses 6 and 7. A code point at or below
        // U+FFFF fills only the first, leaving the second as zero.
        this.dependencies = new char[size * 2];

        Table meta = (MetadataList) this.store;
        int metaFieldOffset = meta.fieldOffset(6);
        int length;
        if (metaFieldOffset != 0) {
            int position = metaFieldOffset + meta.position;
            int vectorStart = meta.buffer.getInt(position) + position;
            length = meta.buffer.getInt(vectorStart);
        } else {
            length = 0;
        }

        for (int i = 0; i < length; ++i) {
            TypefaceEmojiRasterizer entry = new TypefaceEmojiRasterizer(this, i);
            Table item = entry.getMetadataItem();
            int codePointOffset = item.fieldOffset(4);
            // An absent code point field reads as 0. Character.toChars throws
            // IllegalArgumentException for a value outside the Unicode range.
            int codePoint = codePointOffset != 0 ? item.buffer.getInt(codePointOffset + item.position) : 0;
            Character.toChars(codePoint, (char[]) this.dependencies, i * 2);
            // getCodepointsLength() must be positive; otherwise checkArgument throws with this message.
            Preconditions.checkArgument(entry.getCodepointsLength() > 0, "invalid metadata codepoint length");

            ((MetadataNode) this.tree).put(entry, 0, entry.getCodepointsLength() - 1);
        }
    }

    /**
     * Leaves all four fields null.
     */
    public KeyValueRepo() {
    }
}
