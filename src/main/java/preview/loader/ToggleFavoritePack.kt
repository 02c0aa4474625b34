package preview.loader

import com.lanberia.app.wasticker.ui.preview.viewmodel.PackPreviewViewModel
import kotlinx.coroutines.flow.first
import repository.PreferencesHolder
import s0.A_2

suspend fun PackPreviewViewModel.toggleFavoritePack() {
  // Returns without change while no pack has been loaded.
  val pack = pack
    .first()
    ?.pack ?: return
  val packDao = (dataRepository as PreferencesHolder).packDao()
  // Writes the opposite of the current flag: 1 when not a favourite, 0 when it is.
  val favoriteValue = if (!pack.isFavorite) 1L else 0L
  (packDao.database as A_2).b()
  val statementHolder = packDao.favoriteStatement as k.c_2
  val statement = statementHolder.c()
  statement.P(1, favoriteValue)
  statement.o(2, pack.id)
  try {
    (packDao.database as A_2).c()
    try {
      // Executed inside the transaction, which the finally ends even when execution throws.
      statement.u()
      (packDao.database as A_2).m()
    } finally {
      (packDao.database as A_2).j()
    }
  } finally {
    // The statement is handed back to its holder even if binding or execution fails.
    statementHolder.k(statement)
  }
}
