package dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** A Material dialog whose content view and dismiss listener are set through [params]. */
class MaterialDialogBuilder(context: Context) : MaterialAlertDialogBuilder(context) {
    val params = Params()

    class Params {
        var view: View? = null
        var onDismissListener: DialogInterface.OnDismissListener? = null
    }

    override fun create(): AlertDialog {
        setView(params.view)
        setOnDismissListener(params.onDismissListener)
        return super.create()
    }
}
