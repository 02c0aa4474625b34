package callback

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.home.BaseListFragment
import app.sticker.syncPacks
import com.lanberia.app.wasticker.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Result of WhatsApp's add-pack screen: the pack id once added, else "". An added pack gets its
 * flag refreshed, so its row loses the add button; a failure shows a toast.
 */
class PickCallback(private val fragment: BaseListFragment) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        if ((result as? String).isNullOrEmpty()) {
            fragment.context?.let { Toast.makeText(it, R.string.title_stickers_status_failed, Toast.LENGTH_SHORT).show() }
            return
        }
        val model = fragment.createViewModel()
        model.viewModelScope.launch(Dispatchers.IO) { syncPacks(model) }
    }
}
