/*
 * Asks the host's handler for the measurement API status and returns it.
 */
package app.deeplink

internal class DeepLinkFetchJob(
    private val owner: DeepLinkHost
) {
    suspend operator fun invoke() = owner.handler.getMeasurementApiStatus()
}
