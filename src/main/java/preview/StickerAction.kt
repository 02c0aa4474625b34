/*
 * Performs one of two actions on a single sticker for a preview activity. Code 0 shares the
 * sticker's file through a content URI, and any other code saves the sticker to the gallery after
 * checking storage permission on older Android versions. invoke sends every code to perform, so an
 * instance can be handed out as a plain callback. The view model supplies the application context,
 * the preferences store and the save routine.
 */
package preview

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import logging.Logger
import app.preview.PackPreviewClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanberia.app.common.data.findFile
import com.lanberia.app.common.data.Sticker
import com.lanberia.app.wasticker.R
import com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity
import com.lanberia.app.wasticker.ui.preview.viewmodel.PackPreviewViewModel
import java.io.File
import kotlinx.coroutines.launch
import listener.DialogClickListener
import kotlinx.coroutines.Dispatchers
import preferences.AppPreferences
import preview.loader.saveStickerToGallery

class StickerAction(
    val activity: PackPreviewActivity,
    val sticker: Sticker,
    val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> perform()
            else -> perform()
        }
    }

    fun perform() {
        when (action) {
            0 -> {
                val model: PackPreviewViewModel = activity.viewModel
                val application: Application = model.getApplication()
                val file: File = sticker.findFile(application)
                try {
                    if (file.exists()) {
                        // The authority string must match a FileProvider declared in the manifest,
                        // otherwise getUriForFile throws and the share is only logged.
                        val uri: Uri = FileProvider.getUriForFile(application, "com.lanberia.app.wasticker.fileprovider", file)
                        val builder = ShareCompat.IntentBuilder(application)
                        builder.addStream(uri)
                        builder.setType("image/webp")
                        // The read grant lets the receiving app open the content URI without
                        // holding storage permission itself.
                        val shareIntent = builder.intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        val chooser = Intent.createChooser(shareIntent, "share")
                        // NEW_TASK is needed because the chooser is started from the application
                        // context, which has no task of its own.
                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        application.startActivity(chooser)
                    }
                } catch (e: Exception) {
                    Logger.logError()
                }
                // The flag is set after the try, so it is raised whether the share started, the
                // file was missing, or an exception was logged.
                model.readyFlag.set(true)
            }
            else -> {
                // From Android 10 (Q) onward the write permission check is skipped and the save
                // runs directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val permission = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                    Logger.debug()
                    if (permission == PackageManager.PERMISSION_DENIED) {
                        // Ask directly when a rationale is due or on the first request, otherwise explain in a dialog
                        val shouldRequest =
                            activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE") ||
                                (activity.viewModel.dataRepository as AppPreferences).prefs.getBoolean("key_first_time_permission", true)
                        Logger.debug()
                        if (shouldRequest) {
                            // The first-time flag is cleared right after launching the request.
                            // Later denials with no rationale therefore fall through to the
                            // explanatory dialog. For example, the first tap requests the
                            // permission, and if the system then stops reporting a rationale, the
                            // next tap shows the dialog instead.
                            activity.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                            val editor: SharedPreferences.Editor =
                                (activity.viewModel.dataRepository as AppPreferences).prefs.edit()
                            editor.putBoolean("key_first_time_permission", false)
                            editor.apply()
                            return
                        }
                        val builder = MaterialAlertDialogBuilder(activity)
                        builder.setTitle(R.string.permission_title)
                        val positiveListener = DialogClickListener(activity, 3)
                        builder.setPositiveButton(R.string.grant, positiveListener)
                        val negativeListener = PackPreviewClickListener()
                        builder.setNegativeButton(R.string.cancel, negativeListener)
                        builder.show()
                        // Both denied-permission paths return before the save, so this call never
                        // saves while the permission is denied.
                        return
                    }
                }
                val model: PackPreviewViewModel = activity.viewModel
                // The save runs in the view model's scope on Dispatchers.IO, so the file write
                // stays off the main thread.
                model.viewModelScope.launch(Dispatchers.IO) { saveStickerToGallery(sticker, model) }
            }
        }
    }
}
