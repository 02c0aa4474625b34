package app.common

import R2.s0_2

/** The logger facade under another name, with its one-message call. */
object Logger {
    fun d(message: String) = s0_2.b(message)
}
