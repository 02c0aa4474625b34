/*
 * Flips the favorite flag of the pack in the view model's pack flow, writing 1 when it was not a
 * favorite and 0 when it was. It takes the first emitted value and returns if that value or its
 * pack is null. The update runs inside a transaction, and the pooled statement is released in the
 * outer finally.
 */
package preview.loader

import com.lanberia.app.wasticker.ui.preview.viewmodel.PackPreviewViewModel
import kotlinx.coroutines.flow.first
import repository.PreferencesHolder

suspend fun PackPreviewViewModel.toggleFavoritePack() {
  val pack = pack
    .first()
    ?.pack ?: return
  val packDao = (dataRepository as PreferencesHolder).packDao()
  val favoriteValue = if (!pack.isFavorite) 1L else 0L
  packDao.database.assertNotSuspendingTransaction()
  val statementHolder = packDao.favoriteStatement
  val statement = statementHolder.acquire()
  statement.bindLong(1, favoriteValue)
  statement.bindString(2, pack.id)
  try {
    packDao.database.beginTransaction()
    try {
      // Executed inside the transaction, which the finally ends even when execution throws.
      statement.executeUpdateDelete()
      packDao.database.setTransactionSuccessful()
    } finally {
      packDao.database.endTransaction()
    }
  } finally {
    statementHolder.release(statement)
  }
}
