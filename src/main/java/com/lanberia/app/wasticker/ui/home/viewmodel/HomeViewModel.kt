package com.lanberia.app.wasticker.ui.home.viewmodel

import ads.AdsRepository
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.lanberia.app.common.app.Config
import com.lanberia.app.common.data.Pack
import com.lanberia.app.common.data.Sticker
import app.config.ConfigRepository
import entity.DataVersion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import app.sticker.cache.BaseViewModel
import app.sticker.cache.StickerCacheLoader
import app.remote.StickerRemoteSource as RemoteRepository
import repository.DataRepository
import repository.DataRepositoryImpl
import repository.LocalDataRepository
import repository.SyncPacksTask
import repository.VersionedDataRepository

class HomeViewModel(
    application: Application,
    val remoteRepository: RemoteRepository,
    val dataRepository: DataRepository,
    val configRepository: ConfigRepository,
    val adsRepository: AdsRepository,
) : BaseViewModel(application, dataRepository) {

    init {
        Logger.debug()

        // Taken before launch, so the logged duration covers both the config load and the sync.
        val requestTime = System.currentTimeMillis()
        val app = getApplication<Application>()
        //Load config, then sync packs
        viewModelScope.launch(Dispatchers.IO) {
            // Without a config there is no server data version to compare against, so the sync is
            // skipped.
            StickerCacheLoader.run(this@HomeViewModel, 0L, app)
            Logger.debug(System.currentTimeMillis() - requestTime)
        }
    }

    suspend fun loadConfig(): Config? {
        Logger.debug()
        val config = configRepository.getConfig(CoroutineScope(Dispatchers.IO))
        Logger.debug()
        if (config != null) {
            val localRepository = dataRepository as LocalDataRepository
            //Save new load config time
            localRepository.prefs.edit().putLong("load_config_last_time", System.currentTimeMillis()).apply()

            //Save new ads config to cache
            localRepository.prefs.edit().putBoolean("show_ads_first", config.showAdsFirst).apply()
            localRepository.prefs.edit().putString("ads_platform", config.adsPlatform).apply()
            localRepository.prefs.edit().putString("admob_interstitial_id", config.admobInterstitialId).apply()
            localRepository.prefs.edit().putLong("ads_limit_time", config.adsLimitTime).apply()

            //Update list support app things
            localRepository.prefs.edit().putBoolean("key_telegram_sticker", config.showTelegramSticker).apply()
            return config
        }
        return null
    }

    suspend fun syncPacks(version: Int, source: String) {
        Logger.debug()
        val localVersion = (dataRepository as VersionedDataRepository).getDataVersion()
        Logger.debug()
        // Skip when the local data is already up to date or there is nothing to fetch from
        if (localVersion >= version || source.isEmpty()) return

        val stickers = remoteRepository.fetchPacks(source)
        Logger.debug()

        //Step sync packages
        val advancedStickers = stickers.toMutableList()
        val repository = dataRepository as DataRepositoryImpl

        //Collection all pack insert to database
        val insertPacks = LinkedHashMap<String?, Pack>()
        //Collection all pack delete from database
        val deletePacks = LinkedHashMap<String?, Pack>()

        //Collection all sticker in pack insert to database
        val insertStickers = LinkedHashMap<String, Sticker>()
        //Collection all sticker in pack delete to database
        val deleteStickers = LinkedHashMap<String, Sticker>()

        //Cache all local stickers to compare
        val tmpStickerOnServer = HashMap<String, Sticker>()
        //Cache all local packs to compare
        val tmpPackOnServer = HashMap<String?, Pack>()

        val offlineStickers = repository.packDao().getPacksWithStickers()
        Logger.debug()

        //Pre check list offline pack and sticker
        for (pack in offlineStickers) {
            tmpPackOnServer[pack.pack.id] = pack.pack
            deletePacks[pack.pack.id] = pack.pack
            for (sticker in pack.stickers) {
                // Stickers are matched by pack id and position only. For example, pack "p1" at
                // position 2 gives "p1_2", so a changed sticker at the same position is neither
                // inserted nor deleted.
                val key = pack.pack.id + "_" + sticker.position
                tmpStickerOnServer[key] = sticker
                deleteStickers[key] = sticker
            }
        }

        Logger.debug()

        //Start compare local and server List
        for (newPack in advancedStickers) {
            deletePacks.remove(newPack.pack.id)

            // Only ids missing locally are inserted. Packs that already exist are left as stored.
            if (!tmpPackOnServer.containsKey(newPack.pack.id)) {
                //Insert new pack
                insertPacks[newPack.pack.id] = newPack.pack
            }

            for (sticker in newPack.stickers) {
                val key = newPack.pack.id + "_" + sticker.position
                if (!tmpStickerOnServer.containsKey(key)) {
                    //Insert new sticker
                    insertStickers[key] = sticker
                }
                //Remove this sticker from delete bag
                deleteStickers.remove(key)
            }
        }

        Logger.debug()
        Logger.debug()

        //Check database is change
        if (deletePacks.isEmpty() && deleteStickers.isEmpty() && insertPacks.isEmpty() && insertStickers.isEmpty()) {
            Logger.debug()
        }
        //Database have packs or stickers to insert or delete
        else {
            val deletePackList = deletePacks.values.toList()
            val insertPackList = insertPacks.values.toList()
            val deleteStickerList = deleteStickers.values.toList()
            val insertStickerList = insertStickers.values.toList()
            try {
                //Run update in one transaction
                //Insert all packs on server local
                //Delete all packs on local not exits on server
                //Insert all stickers on server local
                //Delete all stickers on local not exits on server
                repository.database.runInTransaction(
                    SyncPacksTask(
                        deletePackList,
                        deleteStickerList,
                        repository,
                        insertPackList,
                        insertStickerList
                    )
                )
            } catch (e: Exception) {
                Logger.error()
                // The version is not stored on failure, so the next run still sees the older local
                // version and syncs again.
                return
            }
            Logger.debug()
        }

        //Store the synced data version
        repository.database.versionDao().insert(DataVersion(version))
    }
}
