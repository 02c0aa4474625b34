package repository;

import com.lanberia.app.common.data.Pack;
import com.lanberia.app.common.data.Sticker;

import java.util.List;

/**
 * One pack sync, run inside a database transaction: deletes the stickers and packs the server no
 * longer has (a deleted pack takes its stickers with it), then inserts the new packs before the
 * new stickers that refer to them.
 */
public final class SyncPacksTask implements Runnable {
    public final List<Pack> deletePacks;
    public final List<Sticker> deleteStickers;
    public final DataRepositoryImpl repository;
    public final List<Pack> insertPacks;
    public final List<Sticker> insertStickers;

    public SyncPacksTask(List<Pack> deletePacks, List<Sticker> deleteStickers, DataRepositoryImpl repository,
            List<Pack> insertPacks, List<Sticker> insertStickers) {
        this.deletePacks = deletePacks;
        this.deleteStickers = deleteStickers;
        this.repository = repository;
        this.insertPacks = insertPacks;
        this.insertStickers = insertStickers;
    }

    @Override
    public void run() {
        repository.stickerDao().deleteAll(deleteStickers);
        repository.packDao().deleteAll(deletePacks);
        repository.packDao().insertAll(insertPacks);
        repository.stickerDao().insertAll(insertStickers);
    }
}
