package k;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** appcompat's MenuBuilder under its R8 name. */
public class n_2 extends MenuBuilder {
    public n_2(Context context) {
        super(context);
    }
}
