/*
 * Hands the host's handler a URI and the input event that came with it, for registerSource.
 */
package app.deeplink

import android.net.Uri
import android.view.InputEvent

internal class DeepLinkEventJob(
    private val owner: DeepLinkHost,
    private val uri: Uri,
    private val event: InputEvent
) {
    suspend operator fun invoke() {
        owner.handler.registerSource(uri, event)
    }
}
