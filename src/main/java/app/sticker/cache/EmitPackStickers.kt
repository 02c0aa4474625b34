package app.sticker.cache

import com.lanberia.app.common.data.Pack
import com.lanberia.app.common.data.PackAndSticker
import com.lanberia.app.common.data.Sticker
import events.PackUpdate
import events.PackUpdateError
import kotlinx.coroutines.CoroutineScope
import s0.E_2
import kotlin.coroutines.Continuation
import java.util.ArrayList

/**
 * Reads the same pack-with-stickers query as LoadPackStickers. It only emits an event and never
 * starts loading.
 */
class EmitPackStickers(
    private val viewModel: PackViewModel,
    private val packId: String,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val repository = viewModel.repository
        val packDao = repository.packDao()

        // Load pack by id together with its stickers
        val query = E_2.b(1, "SELECT * FROM pack WHERE id = ? ORDER BY datetime DESC")
        query.o(1, packId)
        packDao.db.b()
        packDao.db.c()
        var found: PackAndSticker? = null
        try {
            val cursor = W1.a_2.y0(packDao.db, query, true)
            try {
                val idxId = J4.b_2.y(cursor, "id")
                val idxName = J4.b_2.y(cursor, "name")
                val idxAvatar = J4.b_2.y(cursor, "avatar")
                val idxTotalSize = J4.b_2.y(cursor, "total_size")
                val idxIsNew = J4.b_2.y(cursor, "is_new")
                val idxIsAnimated = J4.b_2.y(cursor, "is_animated")
                val idxIsLocked = J4.b_2.y(cursor, "is_locked")
                val idxIsEncrypt = J4.b_2.y(cursor, "is_encrypt")
                val idxIsFavorite = J4.b_2.y(cursor, "is_favorite")
                val idxIsAdded = J4.b_2.y(cursor, "isAdded")
                val idxIsCached = J4.b_2.y(cursor, "is_cached")
                val idxDatetime = J4.b_2.y(cursor, "datetime")
                // Keys are every distinct non-null pack id, each with an empty list, set up before
                // fetchStickers receives the map.
                val stickersByPack = q.f_2<String, ArrayList<Sticker>>(0)
                while (cursor.moveToNext()) {
                    val key = if (cursor.isNull(idxId)) null else cursor.getString(idxId)
                    if (key != null && !stickersByPack.containsKey(key)) {
                        stickersByPack[key] = ArrayList()
                    }
                }
                // Rewinds the cursor after the key pass.
                cursor.moveToPosition(-1)
                packDao.fetchStickers(stickersByPack)
                // Only the first row is used. With ORDER BY datetime DESC, that is the newest row
                // for this id.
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
                    // The !! depends on the key pass having added every non-null id.
                    val stickers = if (key != null) stickersByPack[key]!! else ArrayList()
                    found = PackAndSticker(pack, stickers)
                }
                packDao.db.m()
            } finally {
                cursor.close()
                query.s()
            }
        } finally {
            packDao.db.j()
        }
        // Throws NullPointerException when no pack row matches packId.
        val result = found!!

        // A pack that is not downloaded yields PackUpdateError instead of PackUpdate.
        if (!result.isDownloaded()) {
            viewModel.events.emit(PackUpdateError)
            return
        }
        viewModel.events.emit(PackUpdate(result.pack.id, result.pack.name))
    }
}
