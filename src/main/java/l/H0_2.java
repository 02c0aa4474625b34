package l;

import android.view.MenuItem;

import k.n_2;
import k.p_2;

/** appcompat's MenuItemHoverListener under its R8 name: c hover enter, h hover exit. */
public interface H0_2 {
    void c(n_2 menu, p_2 item);

    void h(n_2 menu, MenuItem item);
}
