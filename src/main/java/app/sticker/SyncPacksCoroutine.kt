/*
 * Recomputes each stored pack's added flag and writes back only the flags that changed. Every row
 * of the pack table is read, newest first, into Pack objects through a raw Room cursor. Each pack
 * is then compared with a fresh check, and changed copies are collected. Each change is then
 * written in its own transaction using the DAO's shared update statement. All database work blocks
 * the calling thread.
 */
package app.sticker

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.lanberia.app.common.data.Pack
import logging.Logger
import util.WhatsAppChecks

suspend fun syncPacks(viewModel: PackListViewModel) {
    System.currentTimeMillis()
    val application = viewModel.requireApplication()
    val database = viewModel.database
    val packDao = database.packDao()
    // The pooled query takes no bind arguments. It is released after the cursor closes, in the
    // finally below.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM pack ORDER BY datetime DESC", 0)
    // Room throws here if a suspending transaction is active, because the blocking query below
    // must not run inside one.
    packDao.db.assertNotSuspendingTransaction()
    val cursor = query(packDao.db, query, false)
    val packs = try {
        // Columns are found by name, so a missing column throws before any row is read. The Pack
        // arguments below must follow the order of its constructor.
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
        val list = ArrayList<Pack>(cursor.count)
        while (cursor.moveToNext()) {
            // Integer flags become booleans by a nonzero test, so 0 is false and 1 or any other
            // value is true.
            list.add(
                Pack(
                    cursor.getString(idIndex),
                    cursor.getString(nameIndex),
                    cursor.getString(avatarIndex),
                    cursor.getInt(totalSizeIndex),
                    cursor.getInt(isNewIndex) != 0,
                    cursor.getInt(isAnimatedIndex) != 0,
                    cursor.getInt(isLockedIndex) != 0,
                    cursor.getInt(isEncryptIndex) != 0,
                    cursor.getInt(isFavoriteIndex) != 0,
                    cursor.getInt(isAddedIndex) != 0,
                    cursor.getInt(isCachedIndex) != 0,
                    cursor.getLong(datetimeIndex)
                )
            )
        }
        list
    } finally {
        cursor.close()
        query.release()
    }

    val changedPacks = ArrayList<Pack>()
    packs.forEach { pack ->
        val packId = pack.id
        // A pack counts as added only when both WhatsApp apps report it
        val isAdded = try {
            // With neither package installed, the result is false without further checks. An
            // exception also yields false, so a failed check can turn a stored true into false.
            if (!WhatsAppChecks.isPackageInstalled(application.packageManager, "com.whatsapp") &&
                !WhatsAppChecks.isPackageInstalled(application.packageManager, "com.whatsapp.w4b")
            ) {
                false
            } else {
                val addedToWhatsApp = WhatsAppChecks.isStickerPackAdded(application, packId, "com.whatsapp")
                val addedToBusiness = WhatsAppChecks.isStickerPackAdded(application, packId, "com.whatsapp.w4b")
                addedToWhatsApp && addedToBusiness
            }
        } catch (e: Exception) {
            false
        }
        // A pack whose stored flag equals the fresh result causes no write.
        if (pack.isAdded != isAdded) {
            changedPacks.add(pack.copy(isAdded = isAdded))
        }
    }

    // Store the new added flag of every changed pack
    changedPacks.forEach { pack ->
        val packId = pack.id
        val added = if (pack.isAdded) 1 else 0
        val dao = database.packDao()
        dao.db.assertNotSuspendingTransaction()
        // Argument 1 gets the flag as 1 or 0, and argument 2 gets the pack id.
        val statement = dao.updateAddedStatement.acquire()
        statement.bindLong(1, added.toLong())
        statement.bindString(2, packId)
        // The inner finally ends the transaction whenever it was begun, and the outer one always
        // releases the statement.
        try {
            dao.db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                // Without this call, endTransaction rolls the update back.
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            dao.updateAddedStatement.release(statement)
        }
    }
    System.currentTimeMillis()
    Logger.log(emptyArray<Any>())
}
