package imaging

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs an ImageRequest to its result on the IO pool; Glide's blocking get() refuses the main thread. */
class ImageEngine : com.bumptech.glide.f_2() {
    override suspend fun t(request: ImageRequest): Any? = withContext(Dispatchers.IO) { request.submit().get() }
}
