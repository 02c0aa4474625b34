/*
 * Reads and writes the pack table through Room. List writes hand an insert or delete adapter to
 * inTransaction, and whole-table statements go through execute, which acquires a shared statement
 * and releases it on every path. readPack and readSticker map cursor rows by column name.
 * fetchStickers fills a caller's map of pack id to sticker list with one IN query, and
 * PackListCallable builds packs with their stickers for the list and flow reads.
 */
package app.database;

import android.database.Cursor;

import com.lanberia.app.common.data.Pack;
import com.lanberia.app.common.data.PackAndSticker;
import com.lanberia.app.common.data.Sticker;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The pack table (Room's PackDao_Impl). The database goes by four names among its callers:
 * __db, db, database and store hold the same object.
 */
public final class PackDao implements BaseDao {
    public final RoomDatabase __db;
    public final RoomDatabase db;
    public final RoomDatabase database;
    public final RoomDatabase store;
    /** INSERT OR REPLACE of a pack; replacing a pack deletes its stickers. */
    public final KeyValuePackStickerInsertAdapter insertionAdapter;
    public final KeyValuePackStickerDeleteAdapter deletionAdapter;
    public final PackSqlStatement deleteAllStatement;
    public final PackSqlStatement favoriteStatement;
    /** Marks a pack cached. */
    public final PackSqlStatement statement;
    public final PackSqlStatement updateAddedStatement;

    public PackDao(RoomDatabase database) {
        this.__db = database;
        this.db = database;
        this.database = database;
        this.store = database;
        this.insertionAdapter = new KeyValuePackStickerInsertAdapter(database, 2);
        this.deletionAdapter = new KeyValuePackStickerDeleteAdapter(database, 1);
        this.deleteAllStatement = new PackSqlStatement(database, 0);
        this.favoriteStatement = new PackSqlStatement(database, 1);
        this.statement = new PackSqlStatement(database, 2);
        this.updateAddedStatement = new PackSqlStatement(database, 3);
    }

    /**
     * The whole list goes in one transaction, so a failure on any pack rolls back the earlier
     * inserts of this call.
     */
    public final void insertAll(List<Pack> packs) {
        inTransaction(__db, () -> insertionAdapter.insert(packs));
    }

    /**
     * Deletes the packs that match the given entities, also all or nothing.
     */
    public final void deleteAll(List<Pack> packs) {
        inTransaction(__db, () -> deletionAdapter.handleMultiple(packs));
    }

    /** Deletes every pack and, through the foreign key, every sticker. */
    public final void deleteAll() {
        execute(__db, deleteAllStatement);
    }

    public final List<Pack> getPacks() {
        // The query lists newest packs first; it takes 0 bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pack ORDER BY datetime DESC", 0);
        // Room rejects this blocking read when the thread is inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false);
        try {
            // getCount sizes the list in advance; an empty table gives an empty list.
            ArrayList<Pack> packs = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                packs.add(readPack(cursor));
            }
            return packs;
        } finally {
            // The finally closes the cursor and returns the query to Room's pool even when a row
            // fails to map, for example on a missing column.
            cursor.close();
            query.release();
        }
    }

    public final List<PackAndSticker> getPacksWithStickers() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pack ORDER BY datetime DESC", 0);
        __db.assertNotSuspendingTransaction();
        // The callable hands the query back to the pool when it is finalized, so it is not released here too.
        return new PackListCallable(this, query, 1).loadPacksWithStickers();
    }

    /** Every pack with its stickers, newest first, emitted again whenever either table changes. */
    public final Flow<List<PackAndSticker>> getPacksFlow() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pack ORDER BY datetime DESC", 0);
        PackListCallable callable = new PackListCallable(this, query, 1);
        // true makes each re-query run in a transaction, so packs and their stickers are read
        // together; unlike the blocking reads, this one has no assertNotSuspendingTransaction,
        // since the query runs only when the flow is collected.
        return (Flow) CoroutinesRoom.createFlow(__db, true, new String[]{"sticker", "pack"}, callable);
    }

    /** Fills each pack id's list with that pack's stickers. */
    public final void fetchStickers(ArrayMap<String, ArrayList<Sticker>> stickersByPack) {
        int count = stickersByPack.size();
        // An empty map needs no query and leaves nothing to fill.
        if (count == 0) return;
        StringBuilder sql = new StringBuilder("SELECT * FROM `sticker` WHERE `pack_id` IN (");
        for (int i = 0; i < count; i++) {
            // Adds one placeholder per key: for 3 keys the SQL ends in IN (?,?,?).
            sql.append(i == 0 ? "?" : ",?");
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.append(")").toString(), count);
        for (int i = 0; i < count; i++) {
            // Bind indexes start at 1, so key i goes to placeholder i + 1.
            query.bindString(i + 1, stickersByPack.keyAt(i));
        }
        Cursor cursor = DBUtil.query(__db, query, false);
        try {
            int packIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pack_id");
            while (cursor.moveToNext()) {
                // A row whose pack_id has no list in the map is skipped; stickers are added in
                // cursor order, which this query leaves unsorted.
                ArrayList<Sticker> stickers = stickersByPack.get(cursor.getString(packIdIndex));
                if (stickers != null) {
                    stickers.add(readSticker(cursor));
                }
            }
        } finally {
            cursor.close();
            query.release();
        }
    }

    static Pack readPack(Cursor cursor) {
        // Each column is looked up by name, so the table's column order does not matter, and a
        // missing column throws IllegalArgumentException; a flag column reads true for any nonzero
        // value.
        return new Pack(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "avatar")), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "total_size")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_new")) != 0, cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_animated")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_locked")) != 0, cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_encrypt")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite")) != 0, cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isAdded")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_cached")) != 0, cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "datetime")));
    }

    static Sticker readSticker(Cursor cursor) {
        // fetchStickers maps its rows with this, using the same by-name lookup and nonzero-as-true
        // rule as readPack.
        return new Sticker(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "pack_id")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "emojis")), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "url")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "path")), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "position")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_cached")) != 0);
    }

    /** Runs the work, an adapter over a list of entities, in one transaction. */
    static void inTransaction(RoomDatabase db, Runnable work) {
        db.assertNotSuspendingTransaction();
        // runInTransaction commits only if the work returns normally; an exception rolls back and
        // propagates to the caller.
        db.runInTransaction(work);
    }

    /** Runs a statement that binds nothing as an update or delete in its own transaction. */
    static void execute(RoomDatabase db, SharedSQLiteStatement sharedStatement) {
        db.assertNotSuspendingTransaction();
        // The statement comes from a shared pool, so the outer finally releases it on every path,
        // including a failed transaction.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Without this mark, endTransaction rolls back, so an exception from
                // executeUpdateDelete leaves the table unchanged.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}
