package util

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

/** Checks about the WhatsApp apps on this device. */
object WhatsAppChecks {
    @JvmStatic
    fun isPackageInstalled(packageManager: PackageManager, packageName: String): Boolean = try {
        packageManager.getApplicationInfo(packageName, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Whether the WhatsApp app [packageName] holds the pack [packId], asked through its
     * sticker_whitelist_check provider. An app that is not installed does not count against the
     * pack, so it answers true; an installed app without the provider answers false.
     */
    @JvmStatic
    fun isStickerPackAdded(context: Context, packId: String, packageName: String): Boolean {
        if (!isPackageInstalled(context.packageManager, packageName)) return true
        val uri = Uri.Builder().scheme("content").authority("$packageName.provider.sticker_whitelist_check")
            .appendPath("is_whitelisted")
            .appendQueryParameter("authority", "com.lanberia.app.wasticker.love.stickercontentprovider")
            .appendQueryParameter("identifier", packId)
            .build()
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1
        }
        return false
    }
}
