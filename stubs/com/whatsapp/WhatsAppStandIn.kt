// Stand-in for WhatsApp, which is another app and not part of this project. It plays WhatsApp's two
// parts that this app talks to: the ENABLE_STICKER_PACK activity, which reads the pack through the
// sticker app's content provider as WhatsApp does (metadata/<id>, stickers/<id>, then each file)
// and answers RESULT_OK, and the sticker_whitelist_check provider, which answers whether a pack was
// added. A run installs it as package com.whatsapp in Robolectric's package manager (see README).
package com.whatsapp

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import java.util.Collections

/** The packs this stand-in holds, as "authority/identifier". */
val addedPacks: MutableSet<String> = Collections.synchronizedSet(HashSet())

class StickerPackActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent.getStringExtra("sticker_pack_id")
        val authority = intent.getStringExtra("sticker_pack_authority")
        // The pack is read off the main thread, as a call into another app's provider runs.
        Thread {
            val read = id != null && authority != null && readPack(authority, id)
            runOnUiThread {
                if (read) {
                    addedPacks += "$authority/$id"
                    setResult(RESULT_OK)
                } else {
                    setResult(RESULT_CANCELED, Intent().putExtra("validation_error", "the pack could not be read"))
                }
                finish()
            }
        }.start()
    }

    /** The pack's row, its tray icon and 3 to 30 stickers, each file readable and not empty. */
    private fun readPack(authority: String, id: String): Boolean = try {
        val base = Uri.parse("content://$authority")
        val files = ArrayList<String>()
        contentResolver.query(base.buildUpon().appendPath("metadata").appendPath(id).build(), null, null, null, null)?.use {
            if (it.moveToFirst() && it.getString(it.getColumnIndexOrThrow("sticker_pack_identifier")) == id) {
                files += it.getString(it.getColumnIndexOrThrow("sticker_pack_icon"))
            }
        }
        contentResolver.query(base.buildUpon().appendPath("stickers").appendPath(id).build(), null, null, null, null)?.use {
            while (it.moveToNext()) files += it.getString(it.getColumnIndexOrThrow("sticker_file_name"))
        }
        files.size in 4..31 && files.all { name ->
            val uri = base.buildUpon().appendPath("stickers_asset").appendPath(id).appendPath(name).build()
            contentResolver.openInputStream(uri)?.use { it.read() != -1 } == true
        }
    } catch (e: Exception) {
        false
    }
}

/** content://com.whatsapp.provider.sticker_whitelist_check/is_whitelisted?authority=..&identifier=.. */
class WhitelistProvider : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
        val key = uri.getQueryParameter("authority") + "/" + uri.getQueryParameter("identifier")
        return MatrixCursor(arrayOf("result")).apply { addRow(arrayOf(if (key in addedPacks) 1 else 0)) }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
