package activity.contract;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * appcompat's CascadingMenuPopup: subMenuHoverHandler posts the delayed submenu work, showingMenus
 * lists the shown menus.
 */
public class CascadingMenuPopup {
    public final Handler subMenuHoverHandler = new Handler(Looper.getMainLooper());
    public final List<CascadingMenuInfo> showingMenus = new ArrayList<>();
}
