/*
 * Handles the rate prompt's buttons by editing the repository's preferences. When which is 1, it
 * resets the launch counter. Any other value sets the opt-out flag, and 2 also opens the store
 * page. The store step tries the market scheme first, falls back to the web page, and logs if
 * neither has a handler.
 */
package rating

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import logging.Logger
import repository.DataRepositoryImpl

/**
 * The rate prompt's buttons: 0 never asks again, 1 asks again after three more launches or two
 * days, 2 opens the app's store page and never asks again.
 */
class RateClickListener(private val dialog: RateDialog, private val which: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, button: Int) {
        // The cast needs the dialog's repository to be a DataRepositoryImpl; any other type throws
        // ClassCastException.
        val prefs = (dialog.dataRepository as DataRepositoryImpl).prefs
        // The clicked button argument is ignored; the action comes only from which, fixed at
        // construction.
        when (which) {
            // apply writes asynchronously, so the click returns without waiting on disk.
            1 -> prefs.edit().putInt("launch_count", 0).apply()
            else -> {
                prefs.edit().putBoolean("opt_out", true).apply()
                if (which == 2) openStore()
            }
        }
    }

    private fun openStore() {
        val context = dialog.context
        val id = context.packageName
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            // A device with no market handler still gets the store page in a browser.
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
            } catch (e: ActivityNotFoundException) {
                Logger.error(throwable = e)
            }
        }
    }
}
