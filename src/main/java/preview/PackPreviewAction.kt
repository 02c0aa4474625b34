package preview

import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import adapter.StickerAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity
import com.lanberia.app.wasticker.ui.preview.viewmodel.PackPreviewViewModel
import databinding.ActivityPackPreviewBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import preview.loader.toggleFavoritePack
import util.WhatsAppChecks

/**
 * One callable covers several roles, chosen by action. 0 builds the sticker adapter, 1 to 3 run
 * perform and return Unit, and any other value inflates the preview binding.
 */
class PackPreviewAction(
    val activity: PackPreviewActivity,
    val action: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (action) {
            0 -> return StickerAdapter(activity)
            1, 2, 3 -> {
                perform()
                return Unit
            }
            else -> {
                // Views are looked up in a fixed order, and id always holds the one just tried.
                // The exception below therefore names the first view that was missing.
                val view: View = activity.layoutInflater.inflate(2131492893, null, false)
                var id = 2131296327
                val button = J4.b_2.v(view, 2131296327) as MaterialButton?
                if (button != null) {
                    id = 2131296338
                    val button1 = J4.b_2.v(view, 2131296338) as MaterialButton?
                    if (button1 != null) {
                        id = 2131296351
                        val view1 = J4.b_2.v(view, 2131296351) as AppCompatImageView?
                        if (view1 != null) {
                            id = 2131296404
                            val view2 = J4.b_2.v(view, 2131296404) as MaterialTextView?
                            if (view2 != null) {
                                id = 2131296465
                                val view3 = J4.b_2.v(view, 2131296465) as AppCompatImageView?
                                if (view3 != null) {
                                    id = 2131296596
                                    val view4 = J4.b_2.v(view, 2131296596) as MaterialTextView?
                                    if (view4 != null) {
                                        id = 2131296665
                                        val view5 = J4.b_2.v(view, 2131296665) as RecyclerView?
                                        if (view5 != null) {
                                            return ActivityPackPreviewBinding(
                                                view as ConstraintLayout, button, button1, view1,
                                                view2, view3, view4, view5,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. The name comes from the inflated
                // view's resources.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    fun perform() {
        when (action) {
            1 -> activity.onBackPressedDispatcher.onBackPressed()
            2 -> {
                val model: PackPreviewViewModel = activity.viewModel
                // Launched on the view model's scope, not the activity's, so the toggle is not
                // bound to the activity's lifecycle.
                model.viewModelScope.launch(Dispatchers.Default) { model.toggleFavoritePack() }
            }
            else -> {
                try {
                    val packageManager: PackageManager = activity.packageManager
                    // Neither WhatsApp nor WhatsApp Business is installed
                    if (!WhatsAppChecks.isPackageInstalled(packageManager, "com.whatsapp") && !WhatsAppChecks.isPackageInstalled(packageManager, "com.whatsapp.w4b")) {
                        Logger.warn()
                        Toast.makeText(activity, 2131886352, 0).show()
                    } else {
                        // Launched on the activity's lifecycle scope. The coroutine only checks
                        // state and then passes the real work to the view model.
                        activity.lifecycleScope.launch(block = addPackToWhatsApp(activity))
                    }
                } catch (e: Exception) {
                    // Any failure while checking packages or launching is swallowed, so the tap
                    // shows nothing.
                    Logger.logError()
                }
            }
        }
    }
}
