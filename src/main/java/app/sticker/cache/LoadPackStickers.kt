/*
 * Uses the same pack-by-id lookup as the emitting variant, with the pack row and its stickers read
 * together in one Room transaction on the calling thread. The result then picks one of two paths.
 * A pack that is not downloaded has its sticker list handed to the view model's loadPacks with the
 * flag true, and nothing is emitted. A downloaded pack emits a PackUpdate carrying its id and
 * name.
 */
package app.sticker.cache

import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.lanberia.app.common.data.Pack
import com.lanberia.app.common.data.PackAndSticker
import com.lanberia.app.common.data.Sticker
import events.PackUpdate
import java.util.ArrayList

class LoadPackStickers(
        private val viewModel: PackViewModel,
        private val packId: String
    ) {
    suspend operator fun invoke() {
        // This is fetched before any database work, although only the not-downloaded branch uses
        // it.
        val application = viewModel.requireApplication()
        val repository = viewModel.repository
        val packDao = repository.packDao()

        // 1. Load pack by id together with its stickers
        val query = RoomSQLiteQuery.acquire("SELECT * FROM pack WHERE id = ? ORDER BY datetime DESC", 1)
        // The single ? placeholder is bound at index 1, since SQLite parameters are 1-based.
        query.bindString(1, packId)
        // Throws if called inside a suspending Room transaction, which the blocking transaction
        // opened next must not nest inside.
        packDao.db.assertNotSuspendingTransaction()
        packDao.db.beginTransaction()
        var found: PackAndSticker? = null
        try {
            val cursor = query(packDao.db, query, true)
            try {
                val idxId = getColumnIndexOrThrow(cursor, "id")
                val idxName = getColumnIndexOrThrow(cursor, "name")
                val idxAvatar = getColumnIndexOrThrow(cursor, "avatar")
                val idxTotalSize = getColumnIndexOrThrow(cursor, "total_size")
                val idxIsNew = getColumnIndexOrThrow(cursor, "is_new")
                val idxIsAnimated = getColumnIndexOrThrow(cursor, "is_animated")
                val idxIsLocked = getColumnIndexOrThrow(cursor, "is_locked")
                val idxIsEncrypt = getColumnIndexOrThrow(cursor, "is_encrypt")
                val idxIsFavorite = getColumnIndexOrThrow(cursor, "is_favorite")
                val idxIsAdded = getColumnIndexOrThrow(cursor, "isAdded")
                val idxIsCached = getColumnIndexOrThrow(cursor, "is_cached")
                val idxDatetime = getColumnIndexOrThrow(cursor, "datetime")
                // Each distinct pack id maps to an empty list that fetchStickers fills in place,
                // and the map grows from capacity 0.
                val stickersByPack = ArrayMap<String, ArrayList<Sticker>>(0)
                // The key pass skips null ids, and a duplicate id reuses the list already stored.
                while (cursor.moveToNext()) {
                    val key = if (cursor.isNull(idxId)) null else cursor.getString(idxId)
                    if (key != null && !stickersByPack.containsKey(key)) {
                        stickersByPack[key] = ArrayList()
                    }
                }
                cursor.moveToPosition(-1)
                // The sticker lists are populated here, before the pack row is materialised.
                packDao.fetchStickers(stickersByPack)
                // Only the first row is used, which is the newest by datetime if ids repeat. An
                // empty cursor leaves found null.
                if (cursor.moveToFirst()) {
                    val pack = Pack(
                        cursor.getString(idxId),
                        cursor.getString(idxName),
                        cursor.getString(idxAvatar),
                        cursor.getInt(idxTotalSize),
                        cursor.getInt(idxIsNew) != 0,
                        cursor.getInt(idxIsAnimated) != 0,
                        cursor.getInt(idxIsLocked) != 0,
                        cursor.getInt(idxIsEncrypt) != 0,
                        cursor.getInt(idxIsFavorite) != 0,
                        cursor.getInt(idxIsAdded) != 0,
                        cursor.getInt(idxIsCached) != 0,
                        cursor.getLong(idxDatetime)
                    )
                    val key = if (cursor.isNull(idxId)) null else cursor.getString(idxId)
                    // A non-null id always has an entry from the key pass, which is why the !!
                    // holds. A null id gets an empty list.
                    val stickers = if (key != null) stickersByPack[key]!! else ArrayList()
                    found = PackAndSticker(pack, stickers)
                }
                // Without this call, endTransaction would roll back instead of commit.
                packDao.db.setTransactionSuccessful()
            } finally {
                cursor.close()
                query.release()
            }
        } finally {
            packDao.db.endTransaction()
        }
        // Throws NullPointerException if packId matched no row.
        val result = found!!

        // 2. Map the result
        if (!result.isDownloaded()) {
            // 3. Load stickers of the pack
            val stickerUrls = result.stickers
            // The true flag is passed through to loadPacks unchanged. This branch returns without
            // emitting any event.
            viewModel.loadPacks(application, stickerUrls, true)
            return
        }

        val update = PackUpdate(result.pack.id, result.pack.name)
        viewModel.events.emit(update)
    }
}
