/*
 * Waits half a second, then reads the stickers of this view model's packId whose is_cached is 0,
 * in id order, and passes them to loadPacks with true. No transaction is opened here. The cursor
 * and the pooled query are released in the finally before loadPacks runs.
 */
package preview.loader

import android.app.Application
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.lanberia.app.common.data.Sticker
import com.lanberia.app.wasticker.ui.preview.viewmodel.PackPreviewViewModel
import kotlinx.coroutines.delay
import repository.DataRepositoryImpl

suspend fun PackPreviewViewModel.loadUncachedStickers(
  application: Application,
) {
  delay(500L)
  val stickerDao = (dataRepository as DataRepositoryImpl).stickerDao()
  val query = RoomSQLiteQuery.acquire("SELECT * FROM sticker WHERE pack_id = ? AND is_cached = 0 ORDER BY id ASC", 1)
  query.bindString(1, packId)
  stickerDao.database.assertNotSuspendingTransaction()
  val cursor: Cursor = query(stickerDao.database, query, false)
  val stickers: ArrayList<Sticker>
  try {
    val idIndex = getColumnIndexOrThrow(cursor, "id")
    val packIdIndex = getColumnIndexOrThrow(cursor, "pack_id")
    val emojisIndex = getColumnIndexOrThrow(cursor, "emojis")
    val urlIndex = getColumnIndexOrThrow(cursor, "url")
    val pathIndex = getColumnIndexOrThrow(cursor, "path")
    val positionIndex = getColumnIndexOrThrow(cursor, "position")
    val isCachedIndex = getColumnIndexOrThrow(cursor, "is_cached")
    // Sized to the row count so the list does not regrow. With no matching rows, loadPacks still
    // runs with an empty list.
    stickers = ArrayList(cursor.count)
    while (cursor.moveToNext()) {
      val id = cursor.getLong(idIndex)
      val stickerPackId = if (cursor.isNull(packIdIndex)) null else cursor.getString(packIdIndex)
      val emojis = if (cursor.isNull(emojisIndex)) null else cursor.getString(emojisIndex)
      val url = if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex)
      val path = if (cursor.isNull(pathIndex)) null else cursor.getString(pathIndex)
      val position = cursor.getInt(positionIndex)
      val isCached = cursor.getInt(isCachedIndex) != 0
      // A null in pack_id, emojis, url or path makes the !! throw, which ends the whole load after
      // the finally closes the cursor.
      stickers.add(Sticker(id, stickerPackId!!, emojis!!, url!!, path!!, position, isCached))
    }
  } finally {
    cursor.close()
    query.release()
  }
  loadPacks(application, stickers, true)
}
