/*
 * Carries out one integer-coded action for a preview activity: code 0 returns a new sticker
 * adapter, codes 1 to 3 run a side effect through perform and return Unit, and any other code
 * inflates the preview layout and binds its seven required child views. The class is itself a
 * function object, so a caller can hold one instance per code and invoke it later. The result type
 * is Any, so the caller has to know which code it passed before casting the result.
 */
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
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.lanberia.app.wasticker.R
import com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity
import com.lanberia.app.wasticker.ui.preview.viewmodel.PackPreviewViewModel
import databinding.ActivityPackPreviewBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import preview.loader.toggleFavoritePack
import util.WhatsAppChecks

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
                // The layout is inflated with a null parent and attachToRoot false, so the
                // returned view is the layout root itself, which is later cast to
                // ConstraintLayout.
                val view: View = activity.layoutInflater.inflate(R.layout.activity_pack_preview, null, false)
                // id always holds the ID of the view currently being looked up, so when a lookup
                // fails the nested ifs fall through with id naming the first missing view. For
                // example, if add and animated are found but back is not, the exception names the
                // back resource.
                var id = R.id.add
                val addButton = ViewBindings.findChildViewById(view, R.id.add) as MaterialButton?
                if (addButton != null) {
                    id = R.id.animated
                    val animatedBadge = ViewBindings.findChildViewById(view, R.id.animated) as MaterialButton?
                    if (animatedBadge != null) {
                        id = R.id.back
                        val back = ViewBindings.findChildViewById(view, R.id.back) as AppCompatImageView?
                        if (back != null) {
                            id = R.id.count
                            val packInfo = ViewBindings.findChildViewById(view, R.id.count) as MaterialTextView?
                            if (packInfo != null) {
                                id = R.id.favorite
                                val favoriteButton = ViewBindings.findChildViewById(view, R.id.favorite) as AppCompatImageView?
                                if (favoriteButton != null) {
                                    id = R.id.name
                                    val packName = ViewBindings.findChildViewById(view, R.id.name) as MaterialTextView?
                                    if (packName != null) {
                                        id = R.id.recycler_view
                                        val recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view) as RecyclerView?
                                        if (recyclerView != null) {
                                            // This is reached only when all seven lookups
                                            // succeeded, and the binding takes the root plus the
                                            // views in the order they were looked up.
                                            return ActivityPackPreviewBinding(
                                                view as ConstraintLayout, addButton, animatedBadge, back,
                                                packInfo, favoriteButton, packName, recyclerView,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the full package:type/entry name, which the thrown message
                // then reports.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    fun perform() {
        when (action) {
            // Code 1 goes through the back dispatcher, so registered back callbacks run before the
            // default behaviour.
            1 -> activity.onBackPressedDispatcher.onBackPressed()
            2 -> {
                val model: PackPreviewViewModel = activity.viewModel
                // The toggle is launched in the view model's scope on Dispatchers.Default, so it
                // is tied to the view model's lifetime rather than the activity's and runs off the
                // main thread.
                model.viewModelScope.launch(Dispatchers.Default) { model.toggleFavoritePack() }
            }
            else -> {
                // Every code other than 1 and 2 that reaches perform, including 3, takes this
                // branch. Exceptions from the package checks or from starting the coroutine are
                // caught and only logged.
                try {
                    val packageManager: PackageManager = activity.packageManager
                    // Neither WhatsApp nor WhatsApp Business is installed
                    if (!WhatsAppChecks.isPackageInstalled(packageManager, "com.whatsapp") && !WhatsAppChecks.isPackageInstalled(packageManager, "com.whatsapp.w4b")) {
                        Logger.warn()
                        Toast.makeText(activity, R.string.whatsapp_not_found_toast, Toast.LENGTH_SHORT).show()
                    } else {
                        // The add routine runs in the activity's lifecycle scope, so it is
                        // cancelled when the activity is destroyed.
                        activity.lifecycleScope.launch(block = addPackToWhatsApp(activity))
                    }
                } catch (e: Exception) {
                    Logger.logError()
                }
            }
        }
    }
}
