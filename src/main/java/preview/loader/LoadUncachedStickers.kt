package preview.loader

import android.app.Application
import android.database.Cursor
import com.lanberia.app.common.data.Sticker
import com.lanberia.app.wasticker.ui.preview.viewmodel.PackPreviewViewModel
import kotlinx.coroutines.delay
import repository.DataRepositoryImpl
import s0.A_2
import s0.E_2

suspend fun PackPreviewViewModel.loadUncachedStickers(
  application: Application,
) {
  // Waits 500 ms before querying.
  delay(500L)
  val stickerDao = (dataRepository as DataRepositoryImpl).stickerDao()
  // Only stickers not yet cached (is_cached = 0), in ascending id order.
  val query = E_2.b(1, "SELECT * FROM sticker WHERE pack_id = ? AND is_cached = 0 ORDER BY id ASC")
  query.o(1, packId)
  (stickerDao.database as A_2).b()
  val cursor: Cursor = W1.a_2.y0(stickerDao.database as A_2, query, false)
  // Assigned inside the try; if reading fails, loadPacks is never reached.
  val stickers: ArrayList<Sticker>
  try {
    val idIndex = J4.b_2.y(cursor, "id")
    val packIdIndex = J4.b_2.y(cursor, "pack_id")
    val emojisIndex = J4.b_2.y(cursor, "emojis")
    val urlIndex = J4.b_2.y(cursor, "url")
    val pathIndex = J4.b_2.y(cursor, "path")
    val positionIndex = J4.b_2.y(cursor, "position")
    val isCachedIndex = J4.b_2.y(cursor, "is_cached")
    // Presized to the row count, so adding rows does not regrow the list.
    stickers = ArrayList(cursor.count)
    while (cursor.moveToNext()) {
      val id = cursor.getLong(idIndex)
      val stickerPackId = if (cursor.isNull(packIdIndex)) null else cursor.getString(packIdIndex)
      val emojis = if (cursor.isNull(emojisIndex)) null else cursor.getString(emojisIndex)
      val url = if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex)
      val path = if (cursor.isNull(pathIndex)) null else cursor.getString(pathIndex)
      val position = cursor.getInt(positionIndex)
      val isCached = cursor.getInt(isCachedIndex) != 0
      stickers.add(Sticker(id, stickerPackId!!, emojis!!, url!!, path!!, position, isCached))
    }
  } finally {
    cursor.close()
    // Release the query after its cursor is closed, even when reading throws.
    query.s()
  }
  // Passes only the uncached stickers on to loadPacks, with true.
  loadPacks(application, stickers, true)
}
