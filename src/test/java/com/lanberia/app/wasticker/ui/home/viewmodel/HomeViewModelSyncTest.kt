/*
 * Runs HomeViewModel's start-up against a separate HTTP server process that serves config.json and
 * packs.json from a temporary folder. The server starts once per class, and its address reaches
 * the app's dependency graph through the app.base_url system property, which is set before any
 * test builds the graph. Each test writes both files with serve, builds a view model with start
 * and waits for its coroutines, then reads the database through the repository on an IO thread.
 * The tests cover the config keys saved to preferences, syncing gated by data version, matching of
 * packs and stickers, and rollback of a failed sync.
 */
package com.lanberia.app.wasticker.ui.home.viewmodel

import ads.AdsRepository
import androidx.lifecycle.viewModelScope
import app.config.ConfigRepository
import app.di.SingletonComponent
import app.remote.StickerRemoteSource
import com.lanberia.app.wasticker.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.DataRepositoryImpl
import java.io.File
import java.nio.file.Files

/** HomeViewModel's start-up against the stand-in server (stubs/server), started here on a folder each test fills. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelSyncTest {
    companion object {
        /**
         * Shared by every test. serve overwrites its two files before each start, and stopServer
         * deletes it.
         */
        private val folder: File = Files.createTempDirectory("sticker-server").toFile()
        private lateinit var server: Process
        private lateinit var baseUrl: String

        @BeforeClass @JvmStatic
        fun startServer() {
            // Launches StickerServer.java as a single-file source program on the running JVM,
            // passing the folder and 0 as the port argument. Error output is merged into standard
            // output so that both can be read from one stream.
            server = ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/StickerServer.java", folder.path, "0")
                .redirectErrorStream(true).start()
            // Blocks until the server prints its first line, which must contain localhost:<port>.
            // If it does not, find returns null and !! fails the class setup before any test runs.
            val port = Regex("localhost:(\\d+)").find(server.inputStream.bufferedReader().readLine())!!.groupValues[1]
            baseUrl = "http://localhost:$port/"
            // Read where the graph builds Retrofit, which the application does at its start.
            System.setProperty("app.base_url", baseUrl)
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            // The property is cleared so that later test classes in the same JVM do not pick up
            // this server's address.
            server.destroy()
            System.clearProperty("app.base_url")
            folder.deleteRecursively()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The repository and the view model's other dependencies come from the application's own
     * singleton graph, so they use the base URL set above.
     */
    private val graph = (app as MainApplication).generatedComponent() as SingletonComponent
    private val repository = graph.localDataSourceProvider.get() as DataRepositoryImpl

    /**
     * config.json points data_url at packs.json relative to the server. limit_time and
     * has_telegram_sticker are saved under different preference keys, which the first test checks.
     */
    private fun serve(version: Int, vararg packs: String) {
        File(folder, "config.json").writeText("""{"data_version": $version, "data_url": "packs.json", "show_ads_first": true,
            "ads_platform": "admob", "admob_interstitial_id": "ad-1", "limit_time": 5000, "has_telegram_sticker": true}""")
        File(folder, "packs.json").writeText(packs.joinToString(",", "[", "]"))
    }

    /**
     * Builds one pack with one sticker per position, each with the relative url id/position.webp,
     * and total_size equal to the number of positions. For example, pack("a", "A", 0, 1) gives
     * a/0.webp and a/1.webp, which the sync stores as baseUrl + a/0.webp and baseUrl + a/1.webp.
     */
    private fun pack(id: String, name: String, vararg positions: Int) = """{"id": "$id", "name": "$name", "avatar": "$id/avatar.png",
        "total_size": ${positions.size}, "datetime": 1, "is_animated": false, "is_locked": false, "is_new": true,
        "stickers": [${positions.joinToString(",") { """{"emojis": "x", "url": "$id/$it.webp", "position": $it}""" }}]}"""

    /** Creates the view model from the graph's singletons, as ViewModelSwitchProvider does, and waits for its start-up work. */
    private fun start() {
        // Uses the same four singletons that the application would pass in, so database writes
        // land in the repository the assertions read.
        val viewModel = HomeViewModel(app, graph.stickerRemoteSourceProvider.get() as StickerRemoteSource, repository,
            graph.configRepositoryProvider.get() as ConfigRepository, graph.adsRepositoryProvider.get() as AdsRepository)
        runBlocking {
            val job = viewModel.viewModelScope.coroutineContext.job
            // Joins a snapshot of the children, then checks again, because the joined work may
            // have launched more coroutines into viewModelScope. The loop ends only when no direct
            // child is active.
            while (job.children.any { it.isActive }) job.children.toList().joinAll()
        }
    }

    /** Room refuses the main thread, which the test runs on. */
    private fun <T> io(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    private fun version() = io { repository.getDataVersion() }

    /**
     * Room's id for pack a's sticker at position 1. Comparing it across two syncs shows the row
     * was kept rather than deleted and re-inserted.
     */
    private fun keptId() = io { repository.packDao().getPacksWithStickers() }.first { it.pack.id == "a" }.stickers.first { it.position == 1 }.id

    /** Pack id to its name and its stickers' "position=url". */
    private fun stored() = io { repository.packDao().getPacksWithStickers() }.associate { p ->
        p.pack.id to (p.pack.name to p.stickers.sortedBy { it.position }.map { "${it.position}=${it.url}" })
    }

    @Test
    fun startSavesConfigAndSyncsPacksUntilLocalVersionIsNewer() {
        serve(3, pack("a", "A", 0, 1), pack("b", "B", 0))
        start()

        // limit_time arrives as ads_limit_time and has_telegram_sticker as key_telegram_sticker.
        val prefs = repository.prefs
        assertTrue(prefs.getBoolean("show_ads_first", false))
        assertEquals("admob", prefs.getString("ads_platform", null))
        assertEquals("ad-1", prefs.getString("admob_interstitial_id", null))
        assertEquals(5000L, prefs.getLong("ads_limit_time", 0))
        assertTrue(prefs.getBoolean("key_telegram_sticker", false))
        // The relative sticker urls are stored with baseUrl in front.
        val synced = mapOf("a" to ("A" to listOf("0=${baseUrl}a/0.webp", "1=${baseUrl}a/1.webp")), "b" to ("B" to listOf("0=${baseUrl}b/0.webp")))
        assertEquals(synced, stored())
        assertEquals(3, version())

        // The server's version is now older than the local one: nothing is fetched or stored.
        serve(2, pack("c", "C", 0))
        start()
        assertEquals(synced, stored())
        assertEquals(3, version())
    }

    @Test
    fun syncMatchesPacksByIdAndStickersByPackAndPosition() {
        serve(1, pack("a", "A", 0, 1), pack("b", "B", 0))
        start()
        val keptId = keptId()

        // a is renamed and loses position 0, gains 2; b is gone; c is new.
        serve(2, pack("a", "A2", 1, 2), pack("c", "C", 0))
        start()

        // Pack a keeps the name A even though the server now sends A2. Its position 0 is removed,
        // position 1 stays and position 2 is added, while b is dropped and c arrives.
        assertEquals(mapOf("a" to ("A" to listOf("1=${baseUrl}a/1.webp", "2=${baseUrl}a/2.webp")), "c" to ("C" to listOf("0=${baseUrl}c/0.webp"))), stored())
        assertEquals(keptId, keptId())
        assertEquals(2, version())
    }

    @Test
    fun failedTransactionStoresNothing() {
        serve(1, pack("a", "A", 0))
        start()
        // Makes every sticker insert abort, so the next sync fails partway through.
        io { repository.database.openHelper.writableDatabase.execSQL(
            "CREATE TRIGGER fail_sticker_insert BEFORE INSERT ON sticker BEGIN SELECT RAISE(ABORT, 'test'); END") }

        serve(2, pack("a", "A", 0), pack("c", "C", 0))
        start()

        // Pack c's row is rolled back together with the failed sticker insert, and the data
        // version stays at 1.
        assertEquals(setOf("a"), stored().keys)
        assertEquals(1, version())

        // The older version stays, so the next start syncs again.
        io { repository.database.openHelper.writableDatabase.execSQL("DROP TRIGGER fail_sticker_insert") }
        start()
        assertEquals(setOf("a", "c"), stored().keys)
        assertEquals(2, version())
    }
}
