/*
 * Runs a prepared Room query and turns its rows into packs with sticker lists, a single pack with
 * its stickers, or one key/value entry. call dispatches on kind. The pack paths open a transaction
 * on the PackDao database and read the cursor twice: the first pass gathers distinct pack ids into
 * a map for fetchStickers, and the second builds Pack objects that take their sticker lists from
 * that map. The key/value path reads only the first row from the KeyValueRepo store. finalize
 * releases the statement whatever the kind.
 */
package app.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lanberia.app.common.data.KeyValue;
import com.lanberia.app.common.data.Pack;
import com.lanberia.app.common.data.PackAndSticker;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Turns one prepared statement into rows, choosing the mapping by kind. Kinds 0 to 2 expect a
 * PackDao and any other kind a KeyValueRepo; a mismatched pair fails its cast when called.
 */
public final class PackListCallable implements Callable<Object> {
    // 0 and 1: all packs with their stickers, 2: a single pack with its stickers, otherwise: a key/value entry
    public final int kind;
    public final BaseDao dao;
    /**
     * call never releases the statement; only finalize does. The same instance can therefore run
     * its query again with the arguments already bound.
     */
    public final RoomSQLiteQuery statement;

    public PackListCallable(BaseDao dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        // Kinds 0 and 1 both reach loadPacksWithStickers, which switches on kind again. Kind 0
        // takes its first branch and kind 1 its default branch, and the two branches build equal
        // lists from the same rows.
        switch (this.kind) {
            case 0:
                return loadPacksWithStickers();
            case 1:
                return loadPacksWithStickers();
            case 2:
                return loadPackWithStickers();
            default:
                // Unlike the pack paths, this query runs outside any transaction, against the
                // store field of KeyValueRepo cast to RoomDatabase, with false as the third
                // argument.
                Cursor cursor = DBUtil.query((RoomDatabase) ((KeyValueRepo) this.dao).store, this.statement, false);
                KeyValue keyValue;
                try {
                    // Each lookup throws IllegalArgumentException when the result has no column of
                    // exactly that name, so a query must select both _key and value.
                    int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_key");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    // Only the first row is read. With no rows the result is null rather than an
                    // empty entry, and an SQL NULL in either column becomes a null string in the
                    // KeyValue.
                    if (cursor.moveToFirst()) {
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                        keyValue = new KeyValue(key, value);
                    } else {
                        keyValue = null;
                    }
                } finally {
                    // Closing in finally releases the cursor even when a column lookup throws
                    // before any row is read.
                    cursor.close();
                }
                return keyValue;
        }
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            case 2:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }

    /**
     * Both branches follow the same order: begin a transaction, query, collect distinct non-null
     * ids, call fetchStickers with the map, rewind, then build one PackAndSticker per row in
     * cursor order. The transaction is marked successful only after every row is built, so a throw
     * at any step ends it without that mark.
     */
    public final ArrayList<PackAndSticker> loadPacksWithStickers() {
        switch (this.kind) {
            case 0:
                ((PackDao) this.dao).__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(((PackDao) this.dao).__db, this.statement, true);
                    try {
                        // Every column below must be present under exactly these names. A query
                        // selecting fewer pack columns fails here, before any row is read.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                        int totalSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_size");
                        int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
                        int isAnimatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_animated");
                        int isLockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_locked");
                        int isEncryptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_encrypt");
                        int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
                        int isAddedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAdded");
                        int isCachedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_cached");
                        int datetimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
                        // Maps a pack id to its sticker list and starts with no entries. Example:
                        // rows with ids a, b, a give two keys, and later both a rows receive the
                        // same list object.
                        ArrayMap stickersByPack = new ArrayMap(0);
                        while (cursor.moveToNext()) {
                            String key = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                            // Null ids are skipped, and the containsKey test keeps a repeated id
                            // from replacing the list already stored for it.
                            if (key != null && !stickersByPack.containsKey(key)) {
                                stickersByPack.put(key, new ArrayList());
                            }
                        }
                        // Rewinds to before the first row. Without this, the next loop's
                        // moveToNext would start past the end and the method would return an empty
                        // list.
                        cursor.moveToPosition(-1);
                        ((PackDao) this.dao).fetchStickers(stickersByPack);
                        // Sized by the row count, which matches the result length because each row
                        // becomes exactly one entry.
                        ArrayList packs = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String avatar = cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex);
                            int totalSize = cursor.getInt(totalSizeIndex);
                            // isCached starts true and is cleared only when the column holds 0.
                            // This matches the nonzero test used for the other flags, so a stored
                            // 2 still reads as true.
                            boolean isCached = true;
                            boolean isNew = cursor.getInt(isNewIndex) != 0;
                            boolean isAnimated = cursor.getInt(isAnimatedIndex) != 0;
                            boolean isLocked = cursor.getInt(isLockedIndex) != 0;
                            boolean isEncrypt = cursor.getInt(isEncryptIndex) != 0;
                            boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                            boolean isAdded = cursor.getInt(isAddedIndex) != 0;
                            if (cursor.getInt(isCachedIndex) == 0) {
                                isCached = false;
                            }
                            // A row with a null id gets a fresh empty list, because null ids were
                            // never put in the map. Any other row gets the list stored under its
                            // id, which rows repeating that id share.
                            packs.add(new PackAndSticker(new Pack(id, name, avatar, totalSize, isNew, isAnimated, isLocked, isEncrypt, isFavorite, isAdded, isCached, cursor.getLong(datetimeIndex)), (cursor.isNull(idIndex) ? null : cursor.getString(idIndex)) != null ? (ArrayList) stickersByPack.get(cursor.isNull(idIndex) ? null : cursor.getString(idIndex)) : new ArrayList()));
                        }
                        ((PackDao) this.dao).__db.setTransactionSuccessful();
                        // Returning inside the nested try closes the cursor in the inner finally
                        // first, then ends the transaction in the outer finally.
                        return packs;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    ((PackDao) this.dao).__db.endTransaction();
                }
            // Reached for kind 1 and for any kind other than 0. It does the same mapping, but
            // reads the flags and datetime into locals before building the Pack.
            default:
                ((PackDao) this.dao).__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(((PackDao) this.dao).__db, this.statement, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                        int totalSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_size");
                        int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
                        int isAnimatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_animated");
                        int isLockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_locked");
                        int isEncryptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_encrypt");
                        int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
                        int isAddedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAdded");
                        int isCachedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_cached");
                        int datetimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
                        ArrayMap stickersByPack = new ArrayMap(0);
                        while (cursor.moveToNext()) {
                            String key = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                            if (key != null && !stickersByPack.containsKey(key)) {
                                stickersByPack.put(key, new ArrayList());
                            }
                        }
                        cursor.moveToPosition(-1);
                        ((PackDao) this.dao).fetchStickers(stickersByPack);
                        ArrayList packs = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String avatar = cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex);
                            int totalSize = cursor.getInt(totalSizeIndex);
                            boolean isNew = cursor.getInt(isNewIndex) != 0;
                            boolean isAnimated = cursor.getInt(isAnimatedIndex) != 0;
                            boolean isLocked = cursor.getInt(isLockedIndex) != 0;
                            boolean isEncrypt = cursor.getInt(isEncryptIndex) != 0;
                            boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                            boolean isAdded = cursor.getInt(isAddedIndex) != 0;
                            boolean isCached = cursor.getInt(isCachedIndex) != 0;
                            long datetime = cursor.getLong(datetimeIndex);
                            // Reads the id a second time, only to choose between the shared map
                            // list and a new empty list.
                            String packId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                            packs.add(new PackAndSticker(new Pack(id, name, avatar, totalSize, isNew, isAnimated, isLocked, isEncrypt, isFavorite, isAdded, isCached, datetime), packId != null ? (ArrayList) stickersByPack.get(cursor.isNull(idIndex) ? null : cursor.getString(idIndex)) : new ArrayList()));
                        }
                        ((PackDao) this.dao).__db.setTransactionSuccessful();
                        return packs;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    ((PackDao) this.dao).__db.endTransaction();
                }
        }
    }

    /**
     * Uses the same two-pass reading as the list path, but only the first row becomes the result.
     * Ids from every row still go into the map passed to fetchStickers, while only the first row's
     * list is attached.
     */
    private PackAndSticker loadPackWithStickers() {
        ((PackDao) this.dao).__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(((PackDao) this.dao).__db, this.statement, true);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                int totalSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_size");
                int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
                int isAnimatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_animated");
                int isLockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_locked");
                int isEncryptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_encrypt");
                int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
                int isAddedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAdded");
                int isCachedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_cached");
                int datetimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
                ArrayMap stickersByPack = new ArrayMap(0);
                while (cursor.moveToNext()) {
                    String key = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                    if (key != null && !stickersByPack.containsKey(key)) {
                        stickersByPack.put(key, new ArrayList());
                    }
                }
                cursor.moveToPosition(-1);
                ((PackDao) this.dao).fetchStickers(stickersByPack);
                PackAndSticker packAndSticker = null;
                // moveToFirst positions the cursor on the first row whatever the earlier rewind
                // left, and any later rows are ignored.
                if (cursor.moveToFirst()) {
                    String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    String avatar = cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex);
                    int totalSize = cursor.getInt(totalSizeIndex);
                    boolean isCached = true;
                    boolean isNew = cursor.getInt(isNewIndex) != 0;
                    boolean isAnimated = cursor.getInt(isAnimatedIndex) != 0;
                    boolean isLocked = cursor.getInt(isLockedIndex) != 0;
                    boolean isEncrypt = cursor.getInt(isEncryptIndex) != 0;
                    boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                    boolean isAdded = cursor.getInt(isAddedIndex) != 0;
                    if (cursor.getInt(isCachedIndex) == 0) {
                        isCached = false;
                    }
                    packAndSticker = new PackAndSticker(new Pack(id, name, avatar, totalSize, isNew, isAnimated, isLocked, isEncrypt, isFavorite, isAdded, isCached, cursor.getLong(datetimeIndex)), (cursor.isNull(idIndex) ? null : cursor.getString(idIndex)) != null ? (ArrayList) stickersByPack.get(cursor.isNull(idIndex) ? null : cursor.getString(idIndex)) : new ArrayList());
                }
                ((PackDao) this.dao).__db.setTransactionSuccessful();
                // When the query yields no rows, the null result still follows
                // setTransactionSuccessful, so that case marks the transaction successful as well.
                return packAndSticker;
            } finally {
                cursor.close();
            }
        } finally {
            ((PackDao) this.dao).__db.endTransaction();
        }
    }
}
