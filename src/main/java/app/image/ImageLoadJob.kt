package app.image

import request.ImageRequest

internal class ImageLoadJob(
    private val imageLoader: ResourceLoader,
    private val request: ImageRequest,
) {
    /**
     * Returns whatever the registry gives for the request, untyped.
     */
    suspend operator fun invoke(): Any? = imageLoader.registry.t(request)
}
