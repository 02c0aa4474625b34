package app.event

/**
 * What a view model's state flow carries: Idle, the download progress, and the outcome of an
 * add or save that the screen reacts to once.
 */
abstract class PackEvent

object Idle : PackEvent()

/** The pack is downloaded and can be handed to WhatsApp. */
class AddPack(@JvmField val identifier: String, @JvmField val name: String) : PackEvent()

/** The pack is not downloaded or could not be read. */
object AddFailed : PackEvent()

/** A sticker was saved; message is where it went. */
class AddError(@JvmField val message: String) : PackEvent()

/** A sticker could not be saved. */
object NotAvailable : PackEvent()
