package com.lanberia.app.common.data

import android.content.Context

/** Where the sticker is copied from: its url, or for a bundled sticker its asset path. */
fun Sticker.sourceUri(context: Context): String = url.ifEmpty { path }
