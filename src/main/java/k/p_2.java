package k;

import android.view.MenuItem;

/** appcompat's MenuItemImpl under its R8 name. */
public interface p_2 extends MenuItem {
}
