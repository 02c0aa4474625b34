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
import H4.f_2
import java.security.MessageDigest
import java.util.ArrayList
import u4.B_2
import u4.N_2

open class LibraryDefaults : T.j_2, i0.a_2, p0.c_2, b_2, m1.k_2, p1.c_2, W3.i_2 {

    companion object {
        const val p = 0

        @JvmField
        var o: LibraryDefaults? = null

        @JvmStatic
        fun i(originList: List<B_2>): ArrayList<String> {
            val mutableList = mutableListOf<B_2>()
            originList.iterator().forEach {
                // HTTP_1_0 is always dropped; the other protocols keep their input order, and an
                // empty or all-HTTP_1_0 list gives an empty result.
                if (it != B_2.HTTP_1_0) mutableList.add(it)
            }
            return ArrayList(mutableList.map { it.o })
        }

        // Each protocol name is written with a one-byte length prefix.
        @JvmStatic
        fun k(protocols: List<B_2>): ByteArray {
            val result = f_2()
            i(protocols).forEach {
                result.n0(it.length)
                result.t0(it)
            }
            return result.e0(result.p)
        }

        @JvmStatic
        fun l(owner: v0.e_2): v0.d_2 {
            return v0.d_2(owner)
        }

        @JvmStatic
        fun m(state: Bundle?, defaultState: Bundle?): SavedStateHandle {
            // With no restored state, the default bundle seeds the handle entry by entry; if that
            // is null too, the handle starts empty.
            return if (state == null) {
                defaultState?.let { bundle ->
                    bundle.keySet().associate { Pair(it, bundle.get(it)) }
                }?.let {
                    SavedStateHandle(it)
                } ?: SavedStateHandle()
            } else {
                val keys = state.getParcelableArrayList<Parcelable>("keys")
                val values = state.getParcelableArrayList<Parcelable>("values")
                // Restored state needs both lists, of equal size, paired by index; a missing list
                // or a size mismatch throws, and a key that is not a String fails the cast.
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
        fun n(javaName: String) = javaName.let {
            // Only these exact Java names are accepted; any other string, such as a lowercase
            // variant, throws.
            when (it) {
                "TLSv1.3" -> N_2.TLS_1_3        // 1.3
                "TLSv1.2" -> N_2.TLS_1_2        // 1.2
                "TLSv1.1" -> N_2.TLS_1_1        // 1.1
                "TLSv1" -> N_2.TLS_1_0     // 1.0
                "SSLv3" -> N_2.SSL_3_0
                else -> throw IllegalArgumentException("Unexpected TLS version: $it")
            }
        }

        @JvmStatic
        fun p(tableName: String, triggerType: String): String {
            // For table users and type INSERT this gives
            // `room_table_modification_trigger_users_INSERT`; the backticks let SQL read it as one
            // name.
            return "`room_table_modification_trigger_${tableName}_$triggerType`"
        }

        @JvmStatic
        fun r(): Boolean {
            // True only for an exact match; a missing property gives false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }
    }

    override fun a(width: Int, height: Int, format: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, format)
    }

    override fun b(resource: Bitmap) {
        resource.recycle()
    }

    override fun c(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    open fun v(z: Boolean) {
    }

    open fun t(p0: Spannable?): Boolean {
        return false
    }

    override fun q() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun s(resultCode: Int, obj: Any?) {
        val msg = when (resultCode) {
            1 -> {
                "RESULT_INSTALL_SUCCESS"
            }

            2 -> {
                "RESULT_ALREADY_INSTALLED"
            }

            3 -> {
                "RESULT_UNSUPPORTED_ART_VERSION"
            }

            4 -> {
                "RESULT_NOT_WRITABLE"
            }

            5 -> {
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }

            6 -> {
                "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }

            7 -> {
                "RESULT_IO_EXCEPTION"
            }

            8 -> {
                "RESULT_PARSE_EXCEPTION"
            }

            10 -> {
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }

            11 -> {
                "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }

            else -> {
                ""
            }
        }
        // Codes 6 to 8 log as errors with obj as the cause, so obj must be a Throwable or null;
        // unknown codes log an empty debug message.
        when (resultCode) {
            6, 7, 8 -> {
                Log.e("ProfileInstaller", msg, obj as Throwable?)
            }

            else -> {
                Log.d("ProfileInstaller", msg)
            }
        }
    }

    override fun e(p0: Preference): CharSequence? {
        val listPreference: Preference = p0 as ListPreference
        // isEmpty(null) is true, so this always returns the resource string; p0 must be a
        // ListPreference or the cast throws.
        return if (TextUtils.isEmpty(null)) {
            listPreference.context.getString(2131886289)
        } else {
            null
        }
    }

    open fun o(p0: KeyListener?): KeyListener? {
        return p0
    }

    open fun j(p0: Float, p1: Float): Float {
        return 1f
    }

    open fun x(p0: Boolean) {
    }

    open fun u(p0: InputConnection?, p1: EditorInfo?) = p0

    open fun y() {
    }

    override fun f(x: Int) {
    }

    override fun d(key: ByteArray?, value: Any?, messageDigest: MessageDigest?) {}

    override fun h(p0: NestedScrollView?) {
    }

    open fun w(p0: Boolean) {
    }

    override fun build(): B1.g_2 {
        return B1.g_2()
    }

    override fun g() {
    }
}
