/*
 * Collects a set of library defaults in one open class. Its companion holds helpers for encoding
 * ALPN protocol names, looking up TLS versions, building saved-state handles, naming Room triggers
 * and checking the runtime. The instance implements several library callback interfaces with
 * minimal behavior. The bitmap pool never keeps a bitmap and the profile-installer callbacks only
 * log, while most other methods return their input, a constant or nothing. concatLengthPrefixed
 * relies on alpnProtocolNames for its filtered, ordered list of names.
 */
package com.bumptech.glide

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.TextUtils
import android.text.method.KeyListener
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.SavedStateHandle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.profileinstaller.ProfileInstaller
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import app.decode.DigestUpdater
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.request.RequestOptions
import com.lanberia.app.wasticker.R
import java.security.MessageDigest
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import okhttp3.Protocol
import okhttp3.TlsVersion
import okio.Buffer

open class LibraryDefaults : Preference.SummaryProvider<Preference>, ProfileInstaller.DiagnosticsCallback, Glide.RequestOptionsFactory, BitmapPool,
    DigestUpdater, CoroutineContext.Key<CoroutineContext.Element> {

    companion object {
        const val p = 0

        @JvmField
        var o: LibraryDefaults? = null

        @JvmStatic
        fun alpnProtocolNames(originList: List<Protocol>): ArrayList<String> {
            val mutableList = mutableListOf<Protocol>()
            originList.iterator().forEach {
                if (it != Protocol.HTTP_1_0) mutableList.add(it)
            }
            return ArrayList(mutableList.map { it.toString() })
        }

        // Each protocol name is written with a one-byte length prefix.
        @JvmStatic
        fun concatLengthPrefixed(protocols: List<Protocol>): ByteArray {
            // For the names http/1.1 and h2 the buffer receives 8, the eight ASCII bytes, then 2
            // and h2, twelve bytes in all; the prefix is the character count, which matches the
            // UTF-8 byte count only for ASCII names.
            val result = Buffer()
            alpnProtocolNames(protocols).forEach {
                result.writeByte(it.length)
                result.writeUtf8(it)
            }
            // Reading the full size drains the buffer into a new array.
            return result.readByteArray(result.size)
        }

        @JvmStatic
        fun createSavedStateController(owner: SavedStateRegistryOwner): SavedStateRegistryController {
            return SavedStateRegistryController.create(owner)
        }

        @JvmStatic
        fun createHandle(state: Bundle?, defaultState: Bundle?): SavedStateHandle {
            // Without restored state, every key of defaultState is copied into the handle's
            // initial map; when both bundles are null the handle starts empty.
            return if (state == null) {
                defaultState?.let { bundle ->
                    bundle.keySet().associate { Pair(it, bundle.get(it)) }
                }?.let {
                    SavedStateHandle(it)
                } ?: SavedStateHandle()
            } else {
                // Restored state must hold parallel "keys" and "values" lists of equal length, and
                // entry i pairs keys[i] with values[i], so keys [a, b] and values [x, y] give
                // {a=x, b=y}. Each key must be a String or the cast throws, and a repeated key
                // keeps its last value. A missing list or a size mismatch raises
                // IllegalStateException.
                val keys = state.getParcelableArrayList<Parcelable>("keys")
                val values = state.getParcelableArrayList<Parcelable>("values")
                if (keys != null && values != null && keys.size == values.size) {
                    SavedStateHandle(keys.mapIndexed { index, k ->
                        (k as String) to values[index]
                    }.toMap())
                } else {
                    throw IllegalStateException("Invalid bundle passed as restored state")
                }
            }
        }

        @JvmStatic
        fun tlsVersionForJavaName(javaName: String) = javaName.let {
            // Only the five listed Java protocol names map to a TlsVersion; any other string,
            // including one with different casing, throws IllegalArgumentException.
            when (it) {
                "TLSv1.3" -> TlsVersion.TLS_1_3        // 1.3
                "TLSv1.2" -> TlsVersion.TLS_1_2        // 1.2
                "TLSv1.1" -> TlsVersion.TLS_1_1        // 1.1
                "TLSv1" -> TlsVersion.TLS_1_0     // 1.0
                "SSLv3" -> TlsVersion.SSL_3_0
                else -> throw IllegalArgumentException("Unexpected TLS version: $it")
            }
        }

        @JvmStatic
        fun getTriggerName(tableName: String, triggerType: String): String {
            // For table users and type INSERT this yields
            // `room_table_modification_trigger_users_INSERT`, with the backticks quoting the whole
            // name as one SQL identifier.
            return "`room_table_modification_trigger_${tableName}_$triggerType`"
        }

        @JvmStatic
        fun isAndroid(): Boolean {
            // Compares against the java.vm.name system property; when that property is absent, the
            // comparison is false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }
    }

    /**
     * Reports zero capacity because get and getDirty allocate a new Bitmap on every call and put
     * recycles at once, so the pool holds nothing and the multiplier, trim and clear methods have
     * nothing to act on.
     */
    override fun getMaxSize(): Long = 0

    override fun setSizeMultiplier(sizeMultiplier: Float) {
    }

    override fun get(width: Int, height: Int, format: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, format)
    }

    override fun put(resource: Bitmap) {
        // Once put returns, the caller must not draw or read the bitmap, since recycle releases
        // its pixel memory.
        resource.recycle()
    }

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    open fun v(z: Boolean) {
    }

    open fun t(p0: Spannable?): Boolean {
        return false
    }

    override fun onDiagnosticReceived(code: Int, data: Any?) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResultReceived(resultCode: Int, obj: Any?) {
        // Turns the result code into the name of its constant for logging; an unlisted code gives
        // an empty message.
        val msg = when (resultCode) {
            ProfileInstaller.RESULT_INSTALL_SUCCESS -> {
                "RESULT_INSTALL_SUCCESS"
            }

            ProfileInstaller.RESULT_ALREADY_INSTALLED -> {
                "RESULT_ALREADY_INSTALLED"
            }

            ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION -> {
                "RESULT_UNSUPPORTED_ART_VERSION"
            }

            ProfileInstaller.RESULT_NOT_WRITABLE -> {
                "RESULT_NOT_WRITABLE"
            }

            ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED -> {
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }

            ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND -> {
                "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }

            ProfileInstaller.RESULT_IO_EXCEPTION -> {
                "RESULT_IO_EXCEPTION"
            }

            ProfileInstaller.RESULT_PARSE_EXCEPTION -> {
                "RESULT_PARSE_EXCEPTION"
            }

            ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS -> {
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }

            ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS -> {
                "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }

            else -> {
                ""
            }
        }
        // The three failure codes are logged as errors with obj attached as the cause, so obj must
        // be a Throwable or null for them or the cast throws; all other codes, unknown ones
        // included, are logged at debug level.
        when (resultCode) {
            ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND, ProfileInstaller.RESULT_IO_EXCEPTION,
            ProfileInstaller.RESULT_PARSE_EXCEPTION -> {
                Log.e("ProfileInstaller", msg, obj as Throwable?)
            }

            else -> {
                Log.d("ProfileInstaller", msg)
            }
        }
    }

    override fun provideSummary(preference: Preference): CharSequence? {
        val listPreference: Preference = preference as ListPreference
        // isEmpty(null) is true, so this always returns the resource string; preference must be a
        // ListPreference or the cast throws.
        return if (TextUtils.isEmpty(null)) {
            listPreference.context.getString(R.string.not_set)
        } else {
            null
        }
    }

    /**
     * Returns the given listener unchanged, so behavior stays as passed in unless a subclass
     * overrides this.
     */
    open fun getKeyListener(keyListener: KeyListener?): KeyListener? {
        return keyListener
    }

    open fun j(p0: Float, p1: Float): Float {
        return 1f
    }

    open fun x(p0: Boolean) {
    }

    /**
     * Hands back the given connection and leaves outAttrs untouched.
     */
    open fun onCreateInputConnection(inputConnection: InputConnection?, outAttrs: EditorInfo?) = inputConnection

    open fun y() {
    }

    override fun trimMemory(level: Int) {
    }

    /**
     * Adds nothing to the digest, so a MessageDigest passed here leaves in the same state it
     * arrived.
     */
    override fun update(keyBytes: ByteArray?, value: Any?, messageDigest: MessageDigest?) {}

    open fun h(p0: NestedScrollView?) {
    }

    open fun w(p0: Boolean) {
    }

    /**
     * Each call returns a new RequestOptions with default settings, so a caller can change its
     * copy without affecting others.
     */
    override fun build(): RequestOptions {
        return RequestOptions()
    }

    override fun clearMemory() {
    }
}
