package preview

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import logging.Logger
import app.preview.PackPreviewClickListener
import com.lanberia.app.common.data.findFile
import com.lanberia.app.common.data.Sticker
import com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity
import com.lanberia.app.wasticker.ui.preview.viewmodel.PackPreviewViewModel
import f.e_2
import java.io.File
import kotlinx.coroutines.launch
import l.v_2
import listener.DialogClickListener
import kotlinx.coroutines.Dispatchers
import preferences.AppPreferences
import preview.loader.saveStickerToGallery

class StickerAction(
    val activity: PackPreviewActivity,
    val sticker: Sticker,
    val action: Int,
) : () -> Unit {
    /**
     * Every action ends in perform, and any value other than 0 is treated as a save.
     */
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
                // The share sheet opens only if this file exists. Otherwise nothing is shown.
                val file: File = sticker.findFile(application)
                try {
                    if (file.exists()) {
                        // The file is shared as a FileProvider content URI rather than a raw file
                        // path.
                        val uri: Uri = FileProvider.getUriForFile(application, "com.lanberia.app.wasticker.fileprovider", file)
                        val builder = v_2(application)
                        builder.f = null
                        val list = ArrayList<Uri>()
                        builder.f = list
                        list.add(uri)
                        (builder.b as Intent).type = "image/webp"
                        val intent1 = builder.d().addFlags(1)
                        val intent2 = Intent.createChooser(intent1, "share")
                        intent2.addFlags(268435456)
                        // The chooser is started from the application context, not from the
                        // activity.
                        application.startActivity(intent2)
                    }
                } catch (e: Exception) {
                    Logger.logError()
                }
                // Set every time, even when the file was missing or sharing threw.
                model.readyFlag.set(true)
            }
            else -> {
                // From API 29 onward no storage permission is checked, and the save starts at
                // once.
                if (Build.VERSION.SDK_INT < 29) {
                    val permission = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                    Logger.debug()
                    // Only a denied permission leads to a request or the dialog. When it is
                    // granted, the code falls through to the save.
                    if (permission == -1) {
                        // Ask directly when a rationale is due or on the first request, otherwise explain in a dialog
                        val shouldRequest =
                            activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE") ||
                                (activity.viewModel.repository2 as AppPreferences).prefs.getBoolean("key_first_time_permission", true)
                        Logger.debug()
                        if (shouldRequest) {
                            activity.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                            val editor: SharedPreferences.Editor =
                                (activity.viewModel.repository2 as AppPreferences).prefs.edit()
                            // Cleared right after the first request. Later denials without a
                            // rationale then get the dialog instead of a direct request.
                            editor.putBoolean("key_first_time_permission", false)
                            editor.apply()
                            return
                        }
                        // The positive button hands off to DialogClickListener with action 3. The
                        // negative button only dismisses.
                        val builder = u2.b_2(activity)
                        val titleParams = builder.q as e_2
                        titleParams.f = titleParams.a.getText(2131886312)
                        val positiveListener = DialogClickListener(activity, 3)
                        val positiveParams = builder.q as e_2
                        positiveParams.g = positiveParams.a.getText(2131886176)
                        (builder.q as e_2).h = positiveListener
                        val negativeListener = PackPreviewClickListener()
                        val negativeParams = builder.q as e_2
                        negativeParams.i = negativeParams.a.getText(2131886130)
                        (builder.q as e_2).j = negativeListener
                        builder.l()
                        // Nothing is saved on this call while the permission is denied.
                        return
                    }
                }
                val model: PackPreviewViewModel = activity.viewModel
                // The save runs on viewModelScope, separate from the activity's lifecycle.
                model.viewModelScope.launch(Dispatchers.IO) { saveStickerToGallery(sticker, model) }
            }
        }
    }
}
