/*
 * Fetches config.json through ApiService in the context of the caller's scope and turns the
 * response into a Config, with defaults for absent fields.
 */
package app.config

import app.api.ApiService
import com.lanberia.app.common.app.Config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import logging.Logger

/** Loads the remote config from the server. */
class ConfigRepository(private val apiService: ApiService) {
    /** The config, or null when it cannot be loaded. */
    suspend fun getConfig(scope: CoroutineScope): Config? = withContext(scope.coroutineContext) {
        try {
            val response = apiService.getConfig()
            // Absent fields fall back to version 0, an empty data URL, no ads first, a 120000 ms
            // limit and no Telegram item; the ad platform and AdMob id pass through as sent.
            Config(
                response.dataVersion ?: 0,
                response.dataUrl ?: "",
                response.showAdsFirst ?: false,
                response.adsPlatform,
                response.admobInterstitialId,
                response.limitTime ?: 120000L,
                response.hasTelegramItem ?: false,
            )
        } catch (e: Exception) {
            // Any exception, from the network or from parsing, is logged, and the caller gets
            // null.
            Logger.error(throwable = e)
            null
        }
    }
}
