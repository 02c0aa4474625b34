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
    public final RoomSQLiteQuery statement;

    /**
     * The argument order (dao, statement, kind) differs from the field order, so check call sites
     * against this signature.
     */
    public PackListCallable(BaseDao __room_db_wrapper_impl, RoomSQLiteQuery __room_statement, int __processor_generated_value) {
        this.kind = __processor_generated_value;
        this.dao = __room_db_wrapper_impl;
        this.statement = __room_statement;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                return loadPacksWithStickers();
            case 1:
                return loadPacksWithStickers();
            case 2:
                return loadPackWithStickers();
            default:
                // Only the first row is read and extra rows are ignored. An empty result returns
                // null rather than a KeyValue holding nulls.
                Cursor cursor = DBUtil.query((RoomDatabase) ((KeyValueRepo) this.dao).store, this.statement, false);
                KeyValue keyValue;
                try {
                    int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_key");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    if (cursor.moveToFirst()) {
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                        keyValue = new KeyValue(key, value);
                    } else {
                        keyValue = null;
                    }
                } finally {
                    cursor.close();
                }
                return keyValue;
        }
    }

    /**
     * Every kind does the same thing here. It runs only when the collector finalizes this object,
     * so the timing is not predictable.
     */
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
     * Kind 0 and every other kind build identical lists, one PackAndSticker per row in cursor
     * order. The map is filled with every id before fetchStickers is called once for all of them,
     * and only then are the rows read.
     */
    public final ArrayList<PackAndSticker> loadPacksWithStickers() {
        switch (this.kind) {
            case 0:
                ((PackDao) this.dao).__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(((PackDao) this.dao).__db, this.statement, true);
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "total_size");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "is_animated");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "is_locked");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "is_encrypt");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "isAdded");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "is_cached");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
                        // Keys are the non-null pack ids. Each starts with an empty list for
                        // fetchStickers to fill.
                        ArrayMap arrayMap = new ArrayMap(0);
                        while (cursor.moveToNext()) {
                            String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                            // Null ids get no key, and a repeated id keeps its first list, so rows
                            // that share an id later share one list object.
                            if (string != null && !arrayMap.containsKey(string)) {
                                arrayMap.put(string, new ArrayList());
                            }
                        }
                        // Rewinding to -1 makes the next moveToNext land on the first row. Without
                        // it the second loop would read nothing.
                        cursor.moveToPosition(-1);
                        ((PackDao) this.dao).fetchStickers(arrayMap);
                        // One entry per row, so getCount is the exact final size.
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String string2 = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                            String string3 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                            String string4 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                            int i = cursor.getInt(columnIndexOrThrow4);
                            boolean z = true;
                            // Flags are stored as integers, and any nonzero value reads as true: 2
                            // gives true, 0 gives false.
                            boolean z2 = cursor.getInt(columnIndexOrThrow5) != 0;
                            boolean z3 = cursor.getInt(columnIndexOrThrow6) != 0;
                            boolean z4 = cursor.getInt(columnIndexOrThrow7) != 0;
                            boolean z5 = cursor.getInt(columnIndexOrThrow8) != 0;
                            boolean z6 = cursor.getInt(columnIndexOrThrow9) != 0;
                            boolean z7 = cursor.getInt(columnIndexOrThrow10) != 0;
                            if (cursor.getInt(columnIndexOrThrow11) == 0) {
                                z = false;
                            }
                            // A row with a non-null id gets the shared list from the map. A row
                            // with a null id gets a new empty list instead.
                            arrayList.add(new PackAndSticker(new Pack(string2, string3, string4, i, z2, z3, z4, z5, z6, z7, z, cursor.getLong(columnIndexOrThrow12)), (cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow)) != null ? (ArrayList) arrayMap.get(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow)) : new ArrayList()));
                        }
                        ((PackDao) this.dao).__db.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    ((PackDao) this.dao).__db.endTransaction();
                }
            // Same mapping as kind 0. It covers kind 1, which call() routes here.
            default:
                ((PackDao) this.dao).__db.beginTransaction();
                try {
                    Cursor cursor2 = DBUtil.query(((PackDao) this.dao).__db, this.statement, true);
                    try {
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor2, "name");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor2, "avatar");
                        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor2, "total_size");
                        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor2, "is_new");
                        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor2, "is_animated");
                        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor2, "is_locked");
                        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor2, "is_encrypt");
                        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor2, "is_favorite");
                        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor2, "isAdded");
                        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor2, "is_cached");
                        int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor2, "datetime");
                        ArrayMap arrayMap2 = new ArrayMap(0);
                        while (cursor2.moveToNext()) {
                            String string5 = cursor2.isNull(columnIndexOrThrow13) ? null : cursor2.getString(columnIndexOrThrow13);
                            if (string5 != null && !arrayMap2.containsKey(string5)) {
                                arrayMap2.put(string5, new ArrayList());
                            }
                        }
                        cursor2.moveToPosition(-1);
                        ((PackDao) this.dao).fetchStickers(arrayMap2);
                        ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                        while (cursor2.moveToNext()) {
                            String string6 = cursor2.isNull(columnIndexOrThrow13) ? null : cursor2.getString(columnIndexOrThrow13);
                            String string7 = cursor2.isNull(columnIndexOrThrow14) ? null : cursor2.getString(columnIndexOrThrow14);
                            String string8 = cursor2.isNull(columnIndexOrThrow15) ? null : cursor2.getString(columnIndexOrThrow15);
                            int i2 = cursor2.getInt(columnIndexOrThrow16);
                            boolean z8 = cursor2.getInt(columnIndexOrThrow17) != 0;
                            boolean z9 = cursor2.getInt(columnIndexOrThrow18) != 0;
                            boolean z10 = cursor2.getInt(columnIndexOrThrow19) != 0;
                            boolean z11 = cursor2.getInt(columnIndexOrThrow20) != 0;
                            boolean z12 = cursor2.getInt(columnIndexOrThrow21) != 0;
                            boolean z13 = cursor2.getInt(columnIndexOrThrow22) != 0;
                            boolean z14 = cursor2.getInt(columnIndexOrThrow23) != 0;
                            long j = cursor2.getLong(columnIndexOrThrow24);
                            String str = cursor2.isNull(columnIndexOrThrow13) ? null : cursor2.getString(columnIndexOrThrow13);
                            arrayList2.add(new PackAndSticker(new Pack(string6, string7, string8, i2, z8, z9, z10, z11, z12, z13, z14, j), str != null ? (ArrayList) arrayMap2.get(cursor2.isNull(columnIndexOrThrow13) ? null : cursor2.getString(columnIndexOrThrow13)) : new ArrayList()));
                        }
                        ((PackDao) this.dao).__db.setTransactionSuccessful();
                        return arrayList2;
                    } finally {
                        cursor2.close();
                    }
                } finally {
                    ((PackDao) this.dao).__db.endTransaction();
                }
        }
    }

    /**
     * Collects ids from every row, but only the first row becomes the result. An empty result
     * returns null.
     */
    private PackAndSticker loadPackWithStickers() {
        ((PackDao) this.dao).__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(((PackDao) this.dao).__db, this.statement, true);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "total_size");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "is_animated");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "is_locked");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "is_encrypt");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "isAdded");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "is_cached");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
                ArrayMap arrayMap = new ArrayMap(0);
                while (cursor.moveToNext()) {
                    String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                    if (string != null && !arrayMap.containsKey(string)) {
                        arrayMap.put(string, new ArrayList());
                    }
                }
                // Rewound so moveToFirst below reads a cursor whose position the id scan has
                // already moved.
                cursor.moveToPosition(-1);
                ((PackDao) this.dao).fetchStickers(arrayMap);
                PackAndSticker packAndSticker = null;
                if (cursor.moveToFirst()) {
                    String string2 = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                    String string3 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                    String string4 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                    int i = cursor.getInt(columnIndexOrThrow4);
                    boolean z = true;
                    boolean z2 = cursor.getInt(columnIndexOrThrow5) != 0;
                    boolean z3 = cursor.getInt(columnIndexOrThrow6) != 0;
                    boolean z4 = cursor.getInt(columnIndexOrThrow7) != 0;
                    boolean z5 = cursor.getInt(columnIndexOrThrow8) != 0;
                    boolean z6 = cursor.getInt(columnIndexOrThrow9) != 0;
                    boolean z7 = cursor.getInt(columnIndexOrThrow10) != 0;
                    if (cursor.getInt(columnIndexOrThrow11) == 0) {
                        z = false;
                    }
                    packAndSticker = new PackAndSticker(new Pack(string2, string3, string4, i, z2, z3, z4, z5, z6, z7, z, cursor.getLong(columnIndexOrThrow12)), (cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow)) != null ? (ArrayList) arrayMap.get(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow)) : new ArrayList());
                }
                ((PackDao) this.dao).__db.setTransactionSuccessful();
                return packAndSticker;
            } finally {
                cursor.close();
            }
        } finally {
            ((PackDao) this.dao).__db.endTransaction();
        }
    }
}
