/*
 * Builds the suspend blocks that a preview activity launches in its coroutine scopes. Each
 * function captures the activity and returns a lambda without running anything, so work starts
 * only when a caller passes the block to launch. The collectors stream the view model's flows into
 * handler objects, and the add routine reads a single snapshot of state and pack before requesting
 * a load by pack id.
 */
package preview

import android.widget.Toast
import app.preview.PackDetailsCollector
import app.preview.PackEventCollector
import androidx.lifecycle.viewModelScope
import com.lanberia.app.common.data.Sticker
import com.lanberia.app.wasticker.R
import com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import preview.loader.loadPackAndStickers
import state.LoadingState

fun addPackToWhatsApp(activity: PackPreviewActivity): suspend CoroutineScope.() -> Unit = {
    val state = activity.viewModel.state.first()
    if (state is LoadingState) {
        Toast.makeText(activity, R.string.pack_loading, Toast.LENGTH_SHORT).show()
    } else {
        val packAndSticker = activity.viewModel.pack.first()
        // A null pack wrapper or a null pack inside it silently ends the routine, with no message
        // shown.
        if (packAndSticker != null) {
            val pack = packAndSticker.pack
            if (pack != null) {
                val model = activity.viewModel
                val id = pack.id
                model.viewModelScope.launch(Dispatchers.IO) { model.loadPackAndStickers(id) }
            }
        }
    }
}

fun collectEvents(activity: PackPreviewActivity): suspend CoroutineScope.() -> Unit = {
    activity.viewModel.events.collectLatest(PackEventCollector(activity, null) as suspend (Any?) -> Unit)
}

fun collectPackAndSticker(activity: PackPreviewActivity): suspend CoroutineScope.() -> Unit = {
    activity.viewModel.pack.collectLatest(PackDetailsCollector(activity, null) as suspend (Any?) -> Unit)
}

fun collectState(activity: PackPreviewActivity): suspend CoroutineScope.() -> Unit = {
    collectEvents(activity)(this)
}

fun openSticker(activity: PackPreviewActivity, sticker: Sticker): suspend CoroutineScope.() -> Unit = {
    activity.setupPreview(sticker)
}
