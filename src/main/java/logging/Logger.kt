package logging

import android.util.Log

/**
 * The app's logger facade: each level logs its arguments, as one text, through android.util.Log
 * (debug, info, trace and log at debug level, warn at warn level, logError and error at error level).
 */
open class Logger {
    fun log(message: String) = debug(message)

    companion object {
        private const val TAG = "WASticker"

        @JvmStatic fun debug(vararg args: Any?) {
            Log.d(TAG, args.contentToString())
        }
        @JvmStatic fun info(vararg args: Any?) = debug(*args)
        @JvmStatic fun trace(vararg args: Any?) = debug(*args)
        @JvmStatic fun log(vararg args: Any?) = debug(*args)
        @JvmStatic fun warn(vararg args: Any?) {
            Log.w(TAG, args.contentToString())
        }
        @JvmStatic fun logError(vararg args: Any?) {
            Log.e(TAG, args.contentToString())
        }
        @JvmStatic @JvmOverloads fun error(vararg args: Any?, throwable: Throwable? = null) = logError(*args, throwable)
    }
}

typealias Logging = Logger
