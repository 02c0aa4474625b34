package app.deeplink

import android.net.Uri
import android.view.InputEvent

/** The owner of the measurement jobs: they all call its handler. */
class DeepLinkHost(@JvmField val handler: MeasurementManager) {
    /** The measurement API: register a source or a trigger, or read the API status. */
    interface MeasurementManager {
        suspend fun registerSource(uri: Uri, event: InputEvent)

        suspend fun getMeasurementApiStatus(): Int

        suspend fun registerTrigger(uri: Uri)
    }
}
