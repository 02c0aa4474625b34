/*
 * Loads stickers into their packs: it groups the given stickers by pack id, matches them to packs
 * read from the repository, and for each pack starts an avatar job and one save job per sticker on
 * a five-thread pool. Packs are handled one after another. Each pack first emits a zero-progress
 * state and then PackLoaded once its jobs finish.
 */
package app.sticker

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.common.DataRepository
import app.common.Logger
import com.lanberia.app.common.data.Pack
import com.lanberia.app.common.data.Sticker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

abstract class PackListViewModel constructor(application: Application, @JvmField val repository: DataRepository) :
    ApplicationViewModel(application) {

    suspend fun loadPacks(
        application: Application,
        stickers: List<Sticker>,
        updateDatabase: Boolean
    ) {
        Logger.d("Loading ${stickers.size} pack...")
        val start = System.currentTimeMillis()

        val stickerMap: MutableMap<String, MutableList<Sticker>> = mutableMapOf()
        val packMap: MutableMap<String, Pack> = mutableMapOf()

        // Packs are keyed by id so each sticker group can find its pack; a group whose id has no
        // pack is skipped below.
        repository.packDao().getPacks().forEach { packMap[it.id] = it }
        stickers.forEach { sticker ->
            if (!stickerMap.containsKey(sticker.packId)) {
                stickerMap[sticker.packId] = mutableListOf()
            }
            stickerMap[sticker.packId]?.add(sticker)
        }

        // One more than the sticker count, so 10 stickers give 11; this is the progress maximum.
        val total = stickers.size + 1

        // Shared by all packs; each pack awaits every job started so far
        val asyncList = mutableListOf<Deferred<Unit>>()

        stickerMap.forEach stickerMapForEach@{ (packId, stickerList) ->
            val pack = packMap[packId] ?: return@stickerMapForEach

            state.emit(PackProgress(0, total))
            val savedStickers = ArrayList<Sticker>()
            delay(1000)

            asyncList.add(viewModelScope.async(dispatcher, block = SaveAvatarLambda(
                    pack,
                    this,
                    application,
                    packId, null
                ) as suspend CoroutineScope.() -> Unit))
            stickerList.forEach { sticker ->
                asyncList.add(
                    viewModelScope.async(dispatcher) {
                        saveSticker(this@PackListViewModel, application, pack, sticker, savedStickers, updateDatabase, total)
                    }
                )
            }
            // Waits for every job in the shared list; jobs from earlier packs are already complete
            // and return at once.
            asyncList.awaitAll()
            // The collected stickers are inserted here only when updateDatabase is false.
            if (updateDatabase.not()) repository.stickerDao().insertAll(savedStickers)
            Logger.d("Pack $packId, total stickers ${savedStickers.size}")
            state.emit(PackLoaded(packId))
        }

        // Whole seconds by integer division, so 2500 ms prints 2.
        Logger.d("Loading pack finished. Took ${(System.currentTimeMillis() - start) / 1000} seconds")

    }




    /**
     * At most five save jobs run at the same time.
     */
    val dispatcher = Executors.newFixedThreadPool(5).asCoroutineDispatcher()

    override fun onCleared() = dispatcher.close()

    val database get() = repository.getDatabase()

    /** Marks each pack added or not as WhatsApp reports it. */
    suspend fun refreshPacks() = syncPacks(this)

}
