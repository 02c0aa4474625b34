package app.database;

import android.database.Cursor;

import com.lanberia.app.common.data.Pack;
import com.lanberia.app.common.data.PackAndSticker;
import com.lanberia.app.common.data.Sticker;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import s0.A_2;
import s0.E_2;

/**
 * The pack table (Room's PackDao_Impl). The database goes by four names among its callers:
 * __db, db, database and store hold the same object.
 */
public final class PackDao implements BaseDao {
    public final A_2 __db;
    public final A_2 db;
    public final A_2 database;
    public final A_2 store;
    /** INSERT OR REPLACE of a pack; replacing a pack deletes its stickers. */
    public final s0.h_2 insertionAdapter;
    public final s0.h_2 deletionAdapter;
    public final k.c_2 deleteAllStatement;
    public final k.c_2 favoriteStatement;
    /** Marks a pack cached. */
    public final k.c_2 statement;
    public final k.c_2 updateAddedStatement;

    public PackDao(A_2 database) {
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

    public final void insertAll(List<Pack> packs) {
        inTransaction(__db, insertionAdapter, packs);
    }

    public final void deleteAll(List<Pack> packs) {
        inTransaction(__db, deletionAdapter, packs);
    }

    /** Deletes every pack and, through the foreign key, every sticker. */
    public final void deleteAll() {
        execute(__db, deleteAllStatement);
    }

    public final List<Pack> getPacks() {
        E_2 query = E_2.b(0, "SELECT * FROM pack ORDER BY datetime DESC");
        __db.b();
        Cursor cursor = W1.a_2.y0(__db, query, false);
        try {
            ArrayList<Pack> packs = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                packs.add(readPack(cursor));
            }
            return packs;
        } finally {
            cursor.close();
            query.s();
        }
    }

    public final List<PackAndSticker> getPacksWithStickers() {
        E_2 query = E_2.b(0, "SELECT * FROM pack ORDER BY datetime DESC");
        __db.b();
        // The callable hands the query back to the pool when it is finalized, so it is not released here too.
        return new PackListCallable(this, query, 1).loadPacksWithStickers();
    }

    /** Every pack with its stickers, newest first, emitted again whenever either table changes. */
    public final Flow<List<PackAndSticker>> getPacksFlow() {
        E_2 query = E_2.b(0, "SELECT * FROM pack ORDER BY datetime DESC");
        PackListCallable callable = new PackListCallable(this, query, 1);
        return new X.A_2(new s0.e_2(true, __db, new String[]{"sticker", "pack"}, callable, null));
    }

    /** Fills each pack id's list with that pack's stickers. */
    public final void fetchStickers(q.f_2<String, ArrayList<Sticker>> stickersByPack) {
        int count = stickersByPack.size();
        if (count == 0) return;
        StringBuilder sql = new StringBuilder("SELECT * FROM `sticker` WHERE `pack_id` IN (");
        for (int i = 0; i < count; i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        E_2 query = E_2.b(count, sql.append(")").toString());
        for (int i = 0; i < count; i++) {
            query.o(i + 1, stickersByPack.keyAt(i));
        }
        Cursor cursor = W1.a_2.y0(__db, query, false);
        try {
            int packIdIndex = J4.b_2.y(cursor, "pack_id");
            while (cursor.moveToNext()) {
                ArrayList<Sticker> stickers = stickersByPack.get(cursor.getString(packIdIndex));
                if (stickers != null) {
                    stickers.add(readSticker(cursor));
                }
            }
        } finally {
            cursor.close();
            query.s();
        }
    }

    static Pack readPack(Cursor cursor) {
        return new Pack(cursor.getString(J4.b_2.y(cursor, "id")), cursor.getString(J4.b_2.y(cursor, "name")),
                cursor.getString(J4.b_2.y(cursor, "avatar")), cursor.getInt(J4.b_2.y(cursor, "total_size")),
                cursor.getInt(J4.b_2.y(cursor, "is_new")) != 0, cursor.getInt(J4.b_2.y(cursor, "is_animated")) != 0,
                cursor.getInt(J4.b_2.y(cursor, "is_locked")) != 0, cursor.getInt(J4.b_2.y(cursor, "is_encrypt")) != 0,
                cursor.getInt(J4.b_2.y(cursor, "is_favorite")) != 0, cursor.getInt(J4.b_2.y(cursor, "isAdded")) != 0,
                cursor.getInt(J4.b_2.y(cursor, "is_cached")) != 0, cursor.getLong(J4.b_2.y(cursor, "datetime")));
    }

    static Sticker readSticker(Cursor cursor) {
        return new Sticker(cursor.getLong(J4.b_2.y(cursor, "id")), cursor.getString(J4.b_2.y(cursor, "pack_id")),
                cursor.getString(J4.b_2.y(cursor, "emojis")), cursor.getString(J4.b_2.y(cursor, "url")),
                cursor.getString(J4.b_2.y(cursor, "path")), cursor.getInt(J4.b_2.y(cursor, "position")),
                cursor.getInt(J4.b_2.y(cursor, "is_cached")) != 0);
    }

    /** Runs the adapter over every entity in one transaction. */
    static void inTransaction(A_2 db, s0.h_2 adapter, List<?> entities) {
        db.b();
        db.c();
        try {
            adapter.handleAll(entities);
            db.m();
        } finally {
            db.j();
        }
    }

    /** Runs a statement that binds nothing as an update or delete in its own transaction. */
    static void execute(A_2 db, k.c_2 sharedStatement) {
        db.b();
        w0.h_2 statement = sharedStatement.c();
        try {
            db.c();
            try {
                statement.u();
                db.m();
            } finally {
                db.j();
            }
        } finally {
            sharedStatement.k(statement);
        }
    }
}
