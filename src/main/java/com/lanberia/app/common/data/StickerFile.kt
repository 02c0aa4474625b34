package com.lanberia.app.common.data

import android.content.Context
import java.io.File

/** The sticker's local copy, files/stickers/<packId>/<position>.webp, as StickerContentProvider serves it. */
fun Sticker.findFile(context: Context): File = File(context.filesDir, "stickers/$packId/$position.webp")
