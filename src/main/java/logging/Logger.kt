package logging

import R2.s0_2

/** The app's logger facade: each level hands on to R2.s0_2, which logs through android.util.Log. */
open class Logger {
    fun log(message: String) = s0_2.b(message)

    companion object {
        @JvmStatic fun debug(vararg args: Any?) = s0_2.b(*args)
        @JvmStatic fun info(vararg args: Any?) = s0_2.b(*args)
        @JvmStatic fun trace(vararg args: Any?) = s0_2.b(*args)
        @JvmStatic fun log(vararg args: Any?) = s0_2.b(*args)
        @JvmStatic fun warn(vararg args: Any?) = s0_2.c(*args)
        @JvmStatic fun logError(vararg args: Any?) = s0_2.d(*args)
        @JvmStatic @JvmOverloads fun error(vararg args: Any?, throwable: Throwable? = null) = s0_2.d(*args, throwable)
    }
}

typealias Logging = Logger
