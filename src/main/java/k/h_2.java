package k;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** CascadingMenuPopup under its R8 name: u posts the delayed submenu work, w lists the shown menus. */
public class h_2 {
    public final Handler u = new Handler(Looper.getMainLooper());
    public final List<g_2> w = new ArrayList<>();
}
