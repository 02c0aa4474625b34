package f;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * AlertController.AlertParams: the context (a), title (f), positive text and listener (g, h), negative text and
 * listener (i, j), the dialog's content view (r) and whether it can be cancelled (m).
 */
public final class e_2 {
    public Context a;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public View r;
    public boolean m = true;
}
