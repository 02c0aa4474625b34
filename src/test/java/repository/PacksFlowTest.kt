/*
 * Collects getPacksFlow on an IO coroutine into an unlimited channel, so no emission is lost and
 * sending never suspends the collector. It then writes a pack and a sticker and waits for an
 * emission that shows both, with the whole exchange bounded by ten seconds.
 */
package repository

import com.lanberia.app.common.data.PackAndSticker
import com.lanberia.app.wasticker.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The pack lists the screens show follow the database: a write makes the flow emit again. */
@RunWith(RobolectricTestRunner::class)
class PacksFlowTest {
    @Test
    fun packsFlowEmitsAgainAfterAWrite() = runBlocking {
        val repository = (RuntimeEnvironment.getApplication() as MainApplication).dataRepository as DataRepositoryImpl
        val emissions = Channel<List<PackAndSticker>>(Channel.UNLIMITED)
        val collecting = launch(Dispatchers.IO) { repository.packDao().getPacksFlow().collect { emissions.send(it) } }
        withTimeout(10_000) {
            // The first emission reflects the empty database.
            assertEquals(emptyList<PackAndSticker>(), emissions.receive())
            withContext(Dispatchers.IO) {
                repository.packDao().insertAll(listOf(DataRepositoryTest.pack("p1", 1)))
                repository.stickerDao().insertAll(listOf(DataRepositoryTest.sticker("p1", 1)))
            }
            var packs = emissions.receive()
            // An emission may show the pack before its sticker has been inserted, so emissions are
            // skipped until the first pack carries one sticker.
            while (packs.firstOrNull()?.stickers?.size != 1) packs = emissions.receive()
            assertEquals(listOf("p1"), packs.map { it.pack.id })
        }
        // collect never finishes on its own, and runBlocking would keep waiting for this child
        // without the cancel.
        collecting.cancel()
    }
}
