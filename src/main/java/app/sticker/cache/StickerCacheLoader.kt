/*
 * Prepares the sticker database and picks stickers for caching. On a database with no stored seed
 * version (-1), it clears the pack and sticker tables, inserts the bundled packs and their
 * stickers, and records seed version 1. It then syncs packs from the loaded config if there is
 * one, and starts refreshPacks on the IO dispatcher without waiting for it. Finally it reads every
 * sticker in id order and keeps the uncached ones among the first five of each pack. These are
 * sorted by position and passed to loadPacks with the flag false. All database access except
 * refreshPacks runs as blocking calls on the calling coroutine's thread.
 */
package app.sticker.cache

import logging.Logger
import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.lanberia.app.common.data.Sticker
import com.lanberia.app.wasticker.ui.home.viewmodel.HomeViewModel
import entities.SeedVersion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

object StickerCacheLoader {
    /**
     * The application argument is what gets passed to loadPacks, while seeding reads its bundled
     * packs through the view model's own application.
     */
    suspend fun run(viewModel: HomeViewModel, stickerId: Long, application: Application) {
        // 1. Log start
        Logger.debug(*emptyArray<Any>())

        val currentApplication = viewModel.requireApplication()

        // 2. Seed the database with the bundled packs when no seed version is stored yet
        val repository = viewModel.dataRepository
        val seedVersion = repository.getSeedVersion()
        Logger.debug()
        // Any value other than -1 skips seeding, including the 1 written below, so seeding runs
        // only once for a given database.
        if (seedVersion == -1) {
            Logger.debug()
            try {
                // Each bundled item pairs a pack with its stickers, and both are inserted below.
                val bundledPacks = imaging.ImageSource.bundledPacks(currentApplication)
                // Both tables are emptied first, so after seeding they hold only the bundled
                // content plus nothing left over from before.
                repository.packDao().deleteAll()
                repository.stickerDao().deleteAll()
                // Each pack is inserted in its own transaction, and its stickers follow through
                // insertAll outside it. A failure partway through keeps the items already
                // inserted.
                for (item in bundledPacks) {
                    val packDao = repository.packDao()
                    val pack = item.pack
                    packDao.db.assertNotSuspendingTransaction()
                    packDao.db.beginTransaction()
                    try {
                        // The DAO's prepared insert statement is used directly: it is acquired,
                        // bound to the pack, executed, and always released back to the adapter.
                        val adapter = packDao.insertionAdapter
                        val statement = adapter.acquire()
                        try {
                            adapter.bind(statement, pack)
                            statement.executeInsert()
                        } finally {
                            adapter.release(statement)
                        }
                        packDao.db.setTransactionSuccessful()
                    } finally {
                        packDao.db.endTransaction()
                    }
                    repository.stickerDao().insertAll(item.stickers)
                }
            } catch (e: Exception) {
                // Any exception during seeding is logged and swallowed. The seed version is still
                // written afterwards, so a failed seed is not retried on later runs.
                Logger.logError(*emptyArray<Any>())
            }

            // Version 1 is what makes later calls to getSeedVersion return something other than
            // -1.
            val marker = SeedVersion(1)
            val versionDao = repository.getDatabase().seedVersionDao()
            versionDao.db.assertNotSuspendingTransaction()
            versionDao.db.beginTransaction()
            try {
                val adapter = versionDao.insertionAdapter
                val statement = adapter.acquire()
                try {
                    adapter.bind(statement, marker)
                    statement.executeInsert()
                } finally {
                    adapter.release(statement)
                }
                versionDao.db.setTransactionSuccessful()
            } finally {
                versionDao.db.endTransaction()
            }

            val uncachedDao = repository.stickerDao()
            // Reads every sticker with is_cached = 0 in ascending id order, with no parameters to
            // bind.
            val uncachedQuery = RoomSQLiteQuery.acquire("SELECT * FROM sticker WHERE is_cached = 0 ORDER BY id ASC", 0)
            uncachedDao.db.assertNotSuspendingTransaction()
            val uncachedCursor = query(uncachedDao.db, uncachedQuery, false)
            val uncached: ArrayList<Sticker>
            try {
                val idxId = getColumnIndexOrThrow(uncachedCursor, "id")
                val idxPackId = getColumnIndexOrThrow(uncachedCursor, "pack_id")
                val idxEmojis = getColumnIndexOrThrow(uncachedCursor, "emojis")
                val idxUrl = getColumnIndexOrThrow(uncachedCursor, "url")
                val idxPath = getColumnIndexOrThrow(uncachedCursor, "path")
                val idxPosition = getColumnIndexOrThrow(uncachedCursor, "position")
                val idxIsCached = getColumnIndexOrThrow(uncachedCursor, "is_cached")
                // The list is pre-sized to the cursor's row count, so adding rows never needs to
                // grow it.
                uncached = ArrayList<Sticker>(uncachedCursor.count)
                while (uncachedCursor.moveToNext()) {
                    val item_id = uncachedCursor.getLong(idxId)
                    val packId = if (uncachedCursor.isNull(idxPackId)) null else uncachedCursor.getString(idxPackId)
                    val item_emojis = if (uncachedCursor.isNull(idxEmojis)) null else uncachedCursor.getString(idxEmojis)
                    val item_url = if (uncachedCursor.isNull(idxUrl)) null else uncachedCursor.getString(idxUrl)
                    val item_path = if (uncachedCursor.isNull(idxPath)) null else uncachedCursor.getString(idxPath)
                    val item_position = uncachedCursor.getInt(idxPosition)
                    val item_isCached = uncachedCursor.getInt(idxIsCached) != 0
                    // The !! calls throw NullPointerException if pack_id, emojis, url or path is
                    // NULL in any row.
                    uncached.add(Sticker(item_id, packId!!, item_emojis!!, item_url!!, item_path!!, item_position, item_isCached))
                }
            } finally {
                uncachedCursor.close()
                uncachedQuery.release()
            }
            uncached.size
            Logger.debug(*emptyArray<Any>())
        }

        // 3. Config
        val loadedConfig = viewModel.loadConfig()
        // A null config skips the sync without error, and the steps below still run.
        if (loadedConfig != null) {
            viewModel.syncPacks(loadedConfig.dataVersion, loadedConfig.dataUrl)
        }

        // 4. Log time consuming
        System.currentTimeMillis()
        Logger.debug(*emptyArray<Any>())

        // This launch is fire-and-forget. refreshPacks runs on the IO dispatcher in the view
        // model's scope, concurrently with the steps below, and is cancelled when that scope ends.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.refreshPacks()
        }

        // 5. Load all stickers
        Logger.debug()
        val stickerDao = viewModel.dataRepository.stickerDao()
        // Ascending id order matters here, because the first-five selection below counts stickers
        // in this order within each pack.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM sticker ORDER BY id ASC", 0)
        stickerDao.db.assertNotSuspendingTransaction()
        val cursor = query(stickerDao.db, query, false)
        val stickers: ArrayList<Sticker>
        try {
        val idxId = getColumnIndexOrThrow(cursor, "id")
        val idxPackId = getColumnIndexOrThrow(cursor, "pack_id")
        val idxEmojis = getColumnIndexOrThrow(cursor, "emojis")
        val idxUrl = getColumnIndexOrThrow(cursor, "url")
        val idxPath = getColumnIndexOrThrow(cursor, "path")
        val idxPosition = getColumnIndexOrThrow(cursor, "position")
        val idxIsCached = getColumnIndexOrThrow(cursor, "is_cached")
        stickers = ArrayList<Sticker>(cursor.count)
        while (cursor.moveToNext()) {
            val item_id = cursor.getLong(idxId)
            val packId = if (cursor.isNull(idxPackId)) null else cursor.getString(idxPackId)
            val item_emojis = if (cursor.isNull(idxEmojis)) null else cursor.getString(idxEmojis)
            val item_url = if (cursor.isNull(idxUrl)) null else cursor.getString(idxUrl)
            val item_path = if (cursor.isNull(idxPath)) null else cursor.getString(idxPath)
            val item_position = cursor.getInt(idxPosition)
            val item_isCached = cursor.getInt(idxIsCached) != 0
            // Any NULL in pack_id, emojis, url or path throws at the !! calls.
            stickers.add(Sticker(item_id, packId!!, item_emojis!!, item_url!!, item_path!!, item_position, item_isCached))
        }
        } finally {
            cursor.close()
            query.release()
        }

        // 6. Keep the uncached ones among the first five stickers of each pack
        val firstUncached = ArrayList<Sticker>()
        // Counts how many stickers per pack have been seen so far, cached or not. Only the first
        // five of each pack are considered.
        val countByPack = HashMap<String?, Int>()
        for (sticker in stickers) {
            if (!countByPack.containsKey(sticker.packId)) {
                countByPack[sticker.packId] = 0
            }
            val count = countByPack[sticker.packId]?:0
            // For example, take a pack whose stickers in id order are cached, uncached, uncached,
            // cached, uncached, uncached. The 2nd, 3rd and 5th are selected, and the 6th falls
            // past the limit of five.
            if (count < 5) {
                if (!sticker.isCached) {
                    firstUncached.add(sticker)
                }
                // The counter rises for every sticker inside the limit, so cached stickers also
                // use up one of a pack's five slots.
                countByPack[sticker.packId] = (countByPack[sticker.packId]?: 0) + 1
            }
        }
        if (firstUncached.size > 1) {
            // Collections.sort is stable, so stickers with equal position keep their id order. The
            // result interleaves packs, with every pack's lowest position first.
            Collections.sort(firstUncached, compareBy<Sticker> { it.position })
        }

        // 7. Hand the selected stickers over for caching
        viewModel.loadPacks(application, firstUncached, false)
    }
}
