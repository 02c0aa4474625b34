package app.sticker

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow

abstract class ApplicationViewModel constructor(application: Application): AndroidViewModel(application){

    /**
     * Starts Idle until loading emits progress and per-pack results into it.
     */
    val state = MutableStateFlow<PackListState>(PackListState.Idle)
}
