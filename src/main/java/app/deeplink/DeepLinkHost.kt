package app.deeplink

import android.net.Uri
import android.view.InputEvent

/** The owner of the measurement jobs: they all call its handler. */
class DeepLinkHost(@JvmField val handler: Handler) {
    /** The measurement API: register a source or a trigger, or read the API status. */
    interface Handler {
        suspend fun synchronizedBlock(uri: Uri, event: InputEvent)

        suspend fun fetch(): Int

        suspend fun handleUri(uri: Uri)
    }
}
