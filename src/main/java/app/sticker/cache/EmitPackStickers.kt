/*
 * Reads one pack row by id inside a Room transaction, fills in that pack's stickers through the
 * DAO's batch fetch, and then emits a single event on the view model's event stream. The reads are
 * blocking calls made on the calling coroutine's thread, and the transaction keeps the pack row
 * and its sticker rows consistent with each other. A downloaded pack produces a PackUpdate with
 * its id and name, and any other pack produces PackUpdateError.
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
import events.PackUpdateError
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.util.ArrayList

class EmitPackStickers(
    private val viewModel: PackViewModel,
    private val packId: String,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and both entry points run the same body, so an instance can
     * be passed wherever a suspend (CoroutineScope) -> Unit block is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val repository = viewModel.repository
        val packDao = repository.packDao()

        // Load pack by id together with its stickers
        val query = RoomSQLiteQuery.acquire("SELECT * FROM pack WHERE id = ? ORDER BY datetime DESC", 1)
        // SQLite parameters are 1-based, so index 1 is the single ? placeholder declared by the
        // argument count passed to acquire.
        query.bindString(1, packId)
        // Fails fast if the caller is already inside a suspending Room transaction, because the
        // blocking transaction below must not nest inside one.
        packDao.db.assertNotSuspendingTransaction()
        packDao.db.beginTransaction()
        var found: PackAndSticker? = null
        try {
            val cursor = query(packDao.db, query, true)
            try {
                // Column indexes are looked up by name once, and getColumnIndexOrThrow throws if
                // the pack table lacks any of these columns.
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
                val stickersByPack = ArrayMap<String, ArrayList<Sticker>>(0)
                // The first pass only collects keys: a null id is skipped, and a repeated id keeps
                // its single list.
                while (cursor.moveToNext()) {
                    val key = if (cursor.isNull(idxId)) null else cursor.getString(idxId)
                    if (key != null && !stickersByPack.containsKey(key)) {
                        stickersByPack[key] = ArrayList()
                    }
                }
                cursor.moveToPosition(-1)
                // Fills each list in stickersByPack in place, keyed by pack id, before the pack
                // row itself is read.
                packDao.fetchStickers(stickersByPack)
                // Only the first row becomes a Pack, and with ORDER BY datetime DESC that is the
                // newest row if several share the id. An empty result leaves found null.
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
                    // The !! holds because the key pass created a list for every non-null id. A
                    // null id gets a fresh empty list.
                    val stickers = if (key != null) stickersByPack[key]!! else ArrayList()
                    found = PackAndSticker(pack, stickers)
                }
                // Commits on endTransaction only if everything above ran without throwing.
                // Otherwise the transaction rolls back.
                packDao.db.setTransactionSuccessful()
            } finally {
                cursor.close()
                query.release()
            }
        } finally {
            packDao.db.endTransaction()
        }
        // Throws NullPointerException when no row matched packId, so no event of either kind is
        // emitted in that case.
        val result = found!!

        if (!result.isDownloaded()) {
            viewModel.events.emit(PackUpdateError)
            return
        }
        viewModel.events.emit(PackUpdate(result.pack.id, result.pack.name))
    }
}
