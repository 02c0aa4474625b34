/*
 * Loads one pack row and its stickers inside a Room transaction, then reports on the view model's
 * events flow whether the pack is downloaded. The cursor is walked twice. The first pass gathers
 * pack ids as keys of a map that packDao.fetchStickers receives. The second starts at the first
 * row, builds the Pack and pairs it with the list stored under its id. The cursor and query are
 * released in the inner finally, and the transaction ends in the outer one, before any event is
 * emitted.
 */
package preview.loader

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.lanberia.app.common.data.Pack
import com.lanberia.app.common.data.PackAndSticker
import com.lanberia.app.common.data.Sticker
import com.lanberia.app.wasticker.ui.preview.viewmodel.PackPreviewViewModel
import event.PackNotReady
import event.PackReady
import repository.PreferencesHolder

suspend fun PackPreviewViewModel.loadPackAndStickers(packId: String) {
  val packDao = (dataRepository as PreferencesHolder).packDao()
  // RoomSQLiteQuery.acquire takes a query object from Room's shared pool with one bind argument,
  // which is why query.release is called in the inner finally.
  val query = RoomSQLiteQuery.acquire("SELECT * FROM pack WHERE id = ? ORDER BY datetime DESC", 1)
  query.bindString(1, packId)
  // Throws if a suspending transaction is active on the calling thread, since this code opens a
  // blocking transaction itself.
  packDao.database.assertNotSuspendingTransaction()
  packDao.database.beginTransaction()
  var packAndSticker: PackAndSticker? = null
  try {
    // The read runs inside the transaction opened just above; the outer finally ends it even if
    // the read fails.
    val cursor: Cursor = query(packDao.database, query, true)
    try {
      val idIndex = getColumnIndexOrThrow(cursor, "id")
      val nameIndex = getColumnIndexOrThrow(cursor, "name")
      val avatarIndex = getColumnIndexOrThrow(cursor, "avatar")
      val totalSizeIndex = getColumnIndexOrThrow(cursor, "total_size")
      val isNewIndex = getColumnIndexOrThrow(cursor, "is_new")
      val isAnimatedIndex = getColumnIndexOrThrow(cursor, "is_animated")
      val isLockedIndex = getColumnIndexOrThrow(cursor, "is_locked")
      val isEncryptIndex = getColumnIndexOrThrow(cursor, "is_encrypt")
      val isFavoriteIndex = getColumnIndexOrThrow(cursor, "is_favorite")
      val isAddedIndex = getColumnIndexOrThrow(cursor, "isAdded")
      val isCachedIndex = getColumnIndexOrThrow(cursor, "is_cached")
      val datetimeIndex = getColumnIndexOrThrow(cursor, "datetime")
      // first pass: collect the pack ids so their stickers are fetched in one batch
      val stickersByPack = ArrayMap<String, ArrayList<Sticker>>(0)
      while (cursor.moveToNext()) {
        val key = if (cursor.isNull(idIndex)) null else cursor.getString(idIndex)
        // Rows with a null id add no key, and a repeated id is added only once.
        if (key != null && !stickersByPack.containsKey(key)) {
          stickersByPack.put(key, ArrayList())
        }
      }
      // Rewinds after the scan. The mapping step below reads only the first row, which under ORDER
      // BY datetime DESC is the newest row with this id.
      cursor.moveToPosition(-1)
      // The keys of this map are the collected ids; each list is read back from the same map
      // below.
      packDao.fetchStickers(stickersByPack)
      if (cursor.moveToFirst()) {
        val id = if (cursor.isNull(idIndex)) null else cursor.getString(idIndex)
        val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
        val avatar = if (cursor.isNull(avatarIndex)) null else cursor.getString(avatarIndex)
        val totalSize = cursor.getInt(totalSizeIndex)
        // Any nonzero integer maps to true, so both 2 and -1 give true.
        val isNew = cursor.getInt(isNewIndex) != 0
        val isAnimated = cursor.getInt(isAnimatedIndex) != 0
        val isLocked = cursor.getInt(isLockedIndex) != 0
        val isEncrypt = cursor.getInt(isEncryptIndex) != 0
        val isFavorite = cursor.getInt(isFavoriteIndex) != 0
        val isAdded = cursor.getInt(isAddedIndex) != 0
        val isCached = cursor.getInt(isCachedIndex) != 0
        val datetime = cursor.getLong(datetimeIndex)
        // A null id, name or avatar makes the !! throw, so setTransactionSuccessful is skipped and
        // the transaction ends without being marked successful.
        val pack = Pack(
          id!!,
          name!!,
          avatar!!,
          totalSize,
          isNew,
          isAnimated,
          isLocked,
          isEncrypt,
          isFavorite,
          isAdded,
          isCached,
          datetime,
        )
        val key = if (cursor.isNull(idIndex)) null else cursor.getString(idIndex)
        // A non-null id always got an entry in the first pass, so this lookup finds the list kept
        // for it.
        val stickers = if (key != null) stickersByPack.get(key) else ArrayList()
        packAndSticker = PackAndSticker(pack, stickers!!)
      }
      // Also reached when no row matched; packAndSticker then stays null.
      packDao.database.setTransactionSuccessful()
    } finally {
      cursor.close()
      query.release()
    }
  } finally {
    packDao.database.endTransaction()
  }
  // If no row matched, packAndSticker is still null here and the !! throws after the transaction
  // has already ended.
  if (packAndSticker!!.isDownloaded()) {
    events.emit(PackReady(packAndSticker.pack.id, packAndSticker.pack.name))
  } else {
    events.emit(PackNotReady)
  }
}
