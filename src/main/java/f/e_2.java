package f;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * AlertController.AlertParams: a the dialog's context, f its title, g/h the positive button's text
 * and listener, i/j the negative button's, r the content view, m whether it can be cancelled.
 */
public final class e_2 {
    public final Context a;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public View r;
    public boolean m = true;

    public e_2(Context context) {
        a = context;
    }
}
