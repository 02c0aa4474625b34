/*
 * Copies a sticker's local file into a Pictures subfolder named after the app and the sticker's
 * pack id, then emits SaveSucceeded with that relative path or SaveFailed. On Q and later it
 * inserts a MediaStore row and streams the file into the returned uri. Before Q it writes the file
 * directly under external storage and asks the media scanner to index it. A missing source file
 * returns without emitting any event.
 */
package preview.loader

import logging.Logger
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.lanberia.app.common.data.findFile
import com.lanberia.app.common.data.Sticker
import com.lanberia.app.wasticker.R
import com.lanberia.app.wasticker.ui.preview.viewmodel.PackPreviewViewModel
import event.SaveFailed
import event.SaveSucceeded
import java.io.File
import java.io.FileInputStream
import java.util.Objects

suspend fun saveStickerToGallery(sticker: Sticker, model: PackPreviewViewModel) {
  Objects.toString(sticker)
  Logger.debug(arrayOf<Any>())
  val context: Context = model.requireApplication()
  val stickerFile: File = sticker.findFile(context)
  if (!stickerFile.exists()) {
    return
  }
  stickerFile.name
  Logger.debug()
  val appName = context.getString(R.string.app_name)
  val base = Environment.DIRECTORY_PICTURES
  // For example, with app name Stickers and pack id 42 this gives Pictures/Stickers/42, and the
  // same string is reported on success.
  val relativePath = "$base/$appName/" + sticker.packId
  var resultPath: String? = relativePath

  try {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      val contentUri = MediaStore.Images.Media.getContentUri("external_primary")
      val imageDetails = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, stickerFile.name)
        put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
      }
      val uri = context.contentResolver.insert(contentUri, imageDetails)
      // A null uri, or a null output stream below, clears resultPath so that SaveFailed is
      // emitted.
      if (uri == null) {
        resultPath = null
      } else {
        val pendingStream = context.contentResolver.openOutputStream(uri)
        if (pendingStream != null) {
          pendingStream.use { out ->
            FileInputStream(stickerFile).use { it.copyTo(out) }
          }
        } else {
          resultPath = null
        }
      }
    } else {
      val dir = Environment.getExternalStorageDirectory()
      val target = File(dir, "$relativePath/${stickerFile.name}")
      target.parentFile?.mkdirs()
      // An existing file with the same name is deleted first, so the new copy replaces it.
      if (target.exists()) target.delete()
      stickerFile.inputStream().use { input ->
        target.outputStream().use { out ->
          val buffer = ByteArray(1024)
          while (true) {
            val read = input.read(buffer)
            // read returns -1 at the end of the stream; a return of 0 also stops the copy.
            if (read <= 0) break
            out.write(buffer, 0, read)
          }
        }
      }
      MediaScannerConnection.scanFile(
        context,
        arrayOf(target.absolutePath),
        null,
        null,
      )
    }
  } catch (e: Exception) {
    // An exception from either branch is logged and turns the result into SaveFailed.
    Logger.logError(arrayOf<Any>())
    resultPath = null
  }
  val events = model.events
  if (resultPath == null) {
    events.emit(SaveFailed)
    return
  }
  events.emit(SaveSucceeded(resultPath))
}
