package imaging

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs an ImageRequest to its result on the IO pool; Glide's blocking get() refuses the main thread. */
class ImageEngine : ImageSource() {
    override suspend fun load(request: ImageRequest): Any? = withContext(Dispatchers.IO) { request.submit().get() }
}
