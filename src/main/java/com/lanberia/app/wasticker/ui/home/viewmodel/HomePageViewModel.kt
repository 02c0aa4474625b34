/*
 * Maps the local pack rows to PackItem objects, and searchPacks filters one snapshot of them by
 * name into viewDataPacks.
 */
package com.lanberia.app.wasticker.ui.home.viewmodel

import android.app.Application
import java.util.concurrent.Executors
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapLatest
import logging.Logger
import pages.PageViewModel
import repository.DataRepository
import repository.LocalDataRepository
import sticker.pack.PackItem

class HomePageViewModel(
    application: Application,
    val dataRepository: DataRepository
) : PageViewModel(application, dataRepository) {
    val searchExecutor = Executors.newFixedThreadPool(1).asCoroutineDispatcher()

    override fun onCleared() {
        super.onCleared()
        searchExecutor.close()
    }

    val packs: Flow<List<PackItem>> = (dataRepository as LocalDataRepository).packDao()
        .getPacksFlow()
        .mapLatest { packs -> packs.map { PackItem(it) } }
        .conflate()

    val viewDataPacks = MutableStateFlow<List<PackItem>>(emptyList())

    var lastFindKey = ""

    suspend fun searchPacks(key: String) {
        try {
            val result = ArrayList<PackItem>()
            val items = packs.firstOrNull() ?: return
            for (item in items) {
                // Only the name is lowercased, so key "cat" matches "Cats" but "Cat" does not, and
                // an empty key matches every pack.
                if (item.name.lowercase().contains(key)) result.add(item)
            }
            viewDataPacks.emit(result)
            Logger.debug()
        } catch (e: Exception) {
            Logger.error()
            // Cancellation is rethrown so the caller still stops, while other errors leave
            // viewDataPacks unchanged.
            if (e is CancellationException) throw e
        }
    }
}
