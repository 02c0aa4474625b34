package app.remote

import app.api.ApiService
import com.lanberia.app.common.data.Pack
import com.lanberia.app.common.data.PackAndSticker
import com.lanberia.app.common.data.Sticker
import retrofit2.HttpException

/** Fetches the pack list with its stickers from the server. */
class StickerRemoteSource(private val apiService: ApiService) {
    /** The packs at [source], a URL absolute or relative to the base URL; relative avatar and sticker URLs resolve against it. */
    suspend fun fetchPacks(source: String): List<PackAndSticker> {
        val response = apiService.getPacks(source)
        val packs = response.body() ?: throw HttpException(response)
        val url = response.raw().request.url
        fun resolve(link: String) = url.resolve(link)?.toString() ?: link
        return packs.map {
            PackAndSticker(
                Pack(it.id, it.name, resolve(it.avatar), it.totalSize, it.isNew, it.isAnimated, it.isLocked,
                    it.isEncrypt ?: false, false, false, false, it.datetime),
                it.stickers.map { s -> Sticker(0, it.id, s.emojis, resolve(s.url), s.path ?: "", s.position, false) }
            )
        }
    }
}
