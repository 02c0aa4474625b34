package activity.contract;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The delayed work of a hover over a cascading menu item: closes the menu after the hovered one
 * and opens the item's submenu.
 */
public final class SubmenuHoverAction implements Runnable {
    public final Object listener;
    public final CascadingMenuInfo next;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int kind;

    public SubmenuHoverAction(Object listener, CascadingMenuInfo next, MenuItem item, MenuBuilder menu, int kind) {
        this.listener = listener;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, MenuBuilder.FLAG_KEEP_OPEN_ON_SUBMENU_OPENED);
        }
    }
}
