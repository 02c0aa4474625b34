package f;

import android.view.View;

/**
 * AlertController.AlertParams: the dialog's content view (r) and whether it can be cancelled (m).
 */
public final class e_2 {
    public View r;
    public boolean m = true;
}
