package app.database;

import com.lanberia.app.common.data.Sticker;

import androidx.room.RoomDatabase;

import java.util.List;

/**
 * The sticker table (Room's StickerDao_Impl), wired by AppDatabase_Impl.stickerDao(). store is the
 * database, also read as db and database.
 */
public final class StickerDao {
    public RoomDatabase store;
    /** INSERT OR REPLACE. */
    public KeyValuePackStickerInsertAdapter insertAdapter;
    /** INSERT OR IGNORE. */
    public KeyValuePackStickerInsertAdapter updateAdapter;
    public KeyValuePackStickerDeleteAdapter deleteAdapter;
    /** DELETE FROM sticker. */
    public PackSqlStatement sqlStatement;

    public final RoomDatabase getDb() {
        return store;
    }

    public final RoomDatabase getDatabase() {
        return store;
    }

    public final void insertAll(List<Sticker> stickers) {
        PackDao.inTransaction(store, () -> insertAdapter.insert(stickers));
    }

    public final void insertStickers(List<Sticker> stickers) {
        insertAll(stickers);
    }

    public final void deleteAll(List<Sticker> stickers) {
        PackDao.inTransaction(store, () -> deleteAdapter.handleMultiple(stickers));
    }

    public final void deleteAll() {
        PackDao.execute(store, sqlStatement);
    }
}
