package u2;

import android.content.Context;

/**
 * MaterialAlertDialogBuilder under the name the compiled code uses.
 */
public final class b_2 extends com.google.android.gms.internal.ads.gu {
    public b_2(Context context) {
        super(context);
    }
}
