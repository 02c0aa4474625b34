/*
 * Saves one sticker's image to its local file, from the app assets when the source is not a valid
 * URL, or through Glide otherwise. A Glide bitmap is stored as WebP, or, for encrypted packs,
 * reduced to bytes taken from its pixels. On success a cached copy joins the shared list and, in
 * update mode, the database. A progress event follows either way.
 */
package app.sticker

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.webkit.URLUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.lanberia.app.common.data.findFile
import com.lanberia.app.common.data.sourceUri
import com.lanberia.app.common.data.Pack
import com.lanberia.app.common.data.Sticker
import events.StickerEvent
import logging.Logger
import settings.SettingPageCompanion
import java.io.FileOutputStream

/**
 * Any exception while loading or writing is caught, so a failed sticker is left out of the list
 * without failing the caller. Only the database insert and the event emission can still throw.
 */
suspend fun saveSticker(
    viewModel: PackListViewModel,
    application: Context,
    pack: Pack,
    sticker: Sticker,
    stickers: ArrayList<Sticker>,
    updateMode: Boolean,
    total: Int
) {
    System.currentTimeMillis()
    val file = sticker.findFile(application)
    val saved = try {
        sticker.packId
        sticker.position
        Logger.log(emptyArray<Any>())

        // Parent folders are created first, because FileOutputStream throws when the folder is
        // missing. A null parent skips this.
        val cacheDirectory = file.parentFile
        if (cacheDirectory != null) {
            cacheDirectory.mkdirs()
        }

        val stickerUri = sticker.sourceUri(application)

        Logger.trace()
        // Bundled stickers are copied from the assets, remote ones are loaded through Glide
        if (!URLUtil.isValidUrl(stickerUri)) {
            val asset = application.assets.open(stickerUri)

            asset.use { assetStream ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(1024)
                    // Copies in 1 KB chunks until read returns -1 at the end of the stream. For
                    // example, a 3000-byte asset is written as 1024, 1024 and 952 bytes.
                    var bytesRead = assetStream.read(buffer)

                    while (bytesRead > 0) {
                        output.write(buffer, 0, bytesRead)
                        bytesRead = assetStream.read(buffer)
                    }
                }
            }

        } else {
            // submit().get() blocks this thread until the bitmap is ready, and a load failure
            // throws into the catch below.
            val bitmap = Glide.with(application)
                .asBitmap()
                .load(sticker.sourceUri(application))
                .priority(Priority.NORMAL)
                .apply(SettingPageCompanion.requestOptions())
                .submit()
                .get()

            if (!pack.isEncrypt) {
                FileOutputStream(file).use {
                    // Uses quality 100, with lossy WebP picked explicitly from API 30 and the WEBP
                    // format on older levels.
                    bitmap.compress(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bitmap.CompressFormat.WEBP_LOSSY else Bitmap.CompressFormat.WEBP, 100, it)
                }
            } else {
                // Encrypted packs: keep the red channel of every pixel whose red and green match
                val bytesList = mutableListOf<Byte>()
                for (y in 0 until bitmap.getHeight()) {
                    for (x in 0 until bitmap.getWidth()) {
                        val pixel = bitmap.getPixel(x, y)
                        // Pixels are read row by row, left to right, which fixes the byte order.
                        // For example, 0xFF404080 has red 0x40 and green 0x40, so 0x40 is kept,
                        // while 0xFF404180 has green 0x41 and adds nothing.
                        val red = (pixel shr 16) and 0xFF
                        val green = (pixel shr 8) and 0xFF
                        if (red == green) {
                            bytesList.add(red.toByte())
                        }
                    }
                }
                val byteArray = bytesList.toByteArray()

                FileOutputStream(file).use {
                    it.write(byteArray)
                    it.flush()
                }

                sticker.packId
                sticker.position
                System.currentTimeMillis()
                Logger.log(emptyArray<Any>())
            }

        }
        true
    } catch (e: Exception) {
        sticker.toString()
        Logger.error(emptyArray<Any>())
        false
    }
    // Only a saved sticker is added to the list, and only in update mode is it written to the
    // database. Saves of one pack run on several threads, so adds to the shared list are locked.
    if (saved) {
        // Only the copy is flagged as cached. The sticker passed in keeps its old flag.
        val updatedSticker = sticker.copy(isCached = true)
        synchronized(stickers) { stickers.add(updatedSticker) }
        if (updateMode) {
            val list = arrayListOf(updatedSticker)
            viewModel.database.stickerDao().insertStickers(list)
        }
    }
    // Emitted after success and failure alike, so a caller can count every finished save.
    viewModel.events.emit(StickerEvent(sticker.position, total))
}
