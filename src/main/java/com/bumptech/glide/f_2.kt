package com.bumptech.glide

/** The image engine that a ResourceLoader runs its requests through. */
abstract class f_2 {
    abstract suspend fun t(request: imaging.ImageRequest): Any?
}
