package imaging

import android.content.Context
import app.remote.toPackAndSticker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanberia.app.common.data.PackAndSticker
import com.lanberia.app.common.remote.PackResponse

/** The image engine that a ResourceLoader runs its requests through, and the app's bundled-pack reader. */
abstract class ImageSource {
    abstract suspend fun load(request: ImageRequest): Any?

    companion object {
        /** The packs in the assets file packs.json (the server's pack-list shape, sticker URLs as asset paths); none without the file. */
        @JvmStatic
        fun bundledPacks(context: Context): List<PackAndSticker> {
            if ("packs.json" !in context.assets.list("").orEmpty()) return emptyList()
            val packs: List<PackResponse> = context.assets.open("packs.json").reader().use {
                Gson().fromJson(it, object : TypeToken<List<PackResponse>>() {}.type)
            }
            return packs.map { it.toPackAndSticker() }
        }
    }
}
