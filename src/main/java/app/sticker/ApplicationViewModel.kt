/*
 * Holds one state flow, starting at Idle, that subclasses emit to and the UI collects.
 */
package app.sticker

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.event.Idle
import kotlinx.coroutines.flow.MutableStateFlow

abstract class ApplicationViewModel constructor(application: Application): AndroidViewModel(application){

    @JvmField
    val state = MutableStateFlow<PackListState>(Idle)

    /** The same flow under the names its collectors use. */
    @JvmField
    val events = state

    @JvmField
    val uiState = state

    /**
     * Returns the constructor's application as a plain Application.
     */
    fun requireApplication(): Application = getApplication()
}
