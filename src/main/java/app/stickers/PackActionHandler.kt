/*
 * Serves as a pack item's click action, chosen by mode. Mode 0 passes the item's id to the
 * fragment's requestLauncher. Any other mode, if either of two listed packages is installed, loads
 * that pack's stickers in the view model scope on the IO dispatcher. The adapter position is read
 * when the action runs, not when it is built.
 */
package app.stickers

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.sticker.cache.LoadPackStickers
import com.lanberia.app.wasticker.R
import app.home.BaseListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logging
import pack.PackItemListener
import util.WhatsAppChecks.isPackageInstalled
import stickers.PackViewHolder

internal class PackActionHandler(
    private val host: PackItemListener?,
    private val holder: PackViewHolder,
    private val mode: Int
): Function0<Unit> {

    override fun invoke() {
        when (mode) {
            0 -> {
                host?.let { listener ->
                    val pos = holder.bindingAdapterPosition
                    // The host must be a BaseListFragment, since the cast throws otherwise; a null
                    // item from getItemAt launches nothing.
                    val fragment = listener as BaseListFragment
                    val item = fragment.getAdapter().getItemAt(pos)
                    item?.let {
                        fragment.requestLauncher.launch(it.id)
                    }
                }
            }

            else -> {

                host?.let { listener ->
                    val pos = holder.bindingAdapterPosition
                    val fragment = listener as BaseListFragment
                    val ctx = fragment.context
                    // A null context skips the action; exceptions inside the try are logged and
                    // not rethrown.
                    ctx?.run {
                        try {
                            val pm = packageManager
                            if (!isPackageInstalled(pm, "com.whatsapp") &&
                                !isPackageInstalled(pm, "com.whatsapp.w4b")
                            ) {
                                Logging.warn()
                                Toast.makeText(ctx, R.string.whatsapp_not_found_toast, Toast.LENGTH_SHORT).show()
                            } else {
                                val item = fragment.getAdapter().getItemAt(pos)
                                if (item == null) {
                                    Logging.warn()
                                } else {
                                    val model = fragment.createViewModel()
                                    // Launched in viewModelScope, so loading continues after the
                                    // fragment's view is gone.
                                    model.viewModelScope.launch(Dispatchers.IO) {
                                        LoadPackStickers(model, item.id)()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Logging.error()
                        }
                    }
                }
            }
        }
    }
}
