/*
 * Passes one URI to the host handler's registerTrigger when invoked.
 */
package app.deeplink

import android.net.Uri

internal class DeepLinkUriJob(
    private val owner: DeepLinkHost,
    private val uri: Uri,
) {
    suspend operator fun invoke() {
        owner.handler.registerTrigger(uri)
    }
}
