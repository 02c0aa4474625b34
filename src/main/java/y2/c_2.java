package y2;

import android.view.View;

/** Material's NavigationBarItemView under its R8 name: B is its icon, S its badge. */
public class c_2 {
    public View B;
    public l2.a_2 S;
}
