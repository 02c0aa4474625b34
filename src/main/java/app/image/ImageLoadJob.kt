/*
 * Wraps one image request as a suspend function that loads it through the loader's registry.
 */
package app.image

import imaging.ImageRequest

internal class ImageLoadJob(
    private val imageLoader: ResourceLoader,
    private val request: ImageRequest,
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? = imageLoader.registry.load(request)
}
