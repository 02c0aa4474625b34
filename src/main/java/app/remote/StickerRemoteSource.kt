package app.remote

import app.api.ApiService
import com.lanberia.app.common.data.Pack
import com.lanberia.app.common.data.PackAndSticker
import com.lanberia.app.common.data.Sticker
import com.lanberia.app.common.remote.PackResponse
import retrofit2.HttpException

/** Fetches the pack list with its stickers from the server. */
class StickerRemoteSource(private val apiService: ApiService) {
    /** The packs at [source], a URL absolute or relative to the base URL; relative avatar and sticker URLs resolve against it. */
    suspend fun fetchPacks(source: String): List<PackAndSticker> {
        val response = apiService.getPacks(source)
        val packs = response.body() ?: throw HttpException(response)
        val url = response.raw().request.url
        fun resolve(link: String) = url.resolve(link)?.toString() ?: link
        return packs.map { it.toPackAndSticker(::resolve) }
    }
}

/** The pack and its stickers as the database keeps them, new and uncached, with [resolve] applied to the avatar and sticker URLs. */
fun PackResponse.toPackAndSticker(resolve: (String) -> String = { it }) = PackAndSticker(
    Pack(id, name, resolve(avatar), totalSize, isNew, isAnimated, isLocked, isEncrypt ?: false, false, false, false, datetime),
    stickers.map { Sticker(0, id, it.emojis, resolve(it.url), it.path ?: "", it.position, false) }
)
