package util

import android.content.pm.PackageManager

/** Checks about the WhatsApp apps on this device. */
object WhatsAppChecks {
    @JvmStatic
    fun isPackageInstalled(packageManager: PackageManager, packageName: String): Boolean = try {
        packageManager.getApplicationInfo(packageName, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
