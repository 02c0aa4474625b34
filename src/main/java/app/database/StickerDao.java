package app.database;

import com.lanberia.app.common.data.Sticker;

import java.util.List;

import s0.A_2;

/**
 * The sticker table (Room's StickerDao_Impl), wired by AppDatabase_Impl.stickerDao(). store is the
 * database, also read as db and database.
 */
public final class StickerDao {
    public A_2 store;
    /** INSERT OR REPLACE. */
    public s0.h_2 insertAdapter;
    /** INSERT OR IGNORE. */
    public s0.h_2 updateAdapter;
    public s0.h_2 deleteAdapter;
    /** DELETE FROM sticker. */
    public k.c_2 sqlStatement;

    public final A_2 getDb() {
        return store;
    }

    public final A_2 getDatabase() {
        return store;
    }

    public final void insertAll(List<Sticker> stickers) {
        PackDao.inTransaction(store, insertAdapter, stickers);
    }

    public final void insertStickers(List<Sticker> stickers) {
        insertAll(stickers);
    }

    public final void deleteAll(List<Sticker> stickers) {
        PackDao.inTransaction(store, deleteAdapter, stickers);
    }

    public final void deleteAll() {
        PackDao.execute(store, sqlStatement);
    }
}
