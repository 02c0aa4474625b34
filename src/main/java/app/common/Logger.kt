package app.common

/** The logger facade under another name, with its one-message call. */
object Logger {
    fun d(message: String) = logging.Logger.debug(message)
}
