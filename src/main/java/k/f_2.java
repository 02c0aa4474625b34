package k;

/**
 * The delayed work of a hover over a cascading menu item: closes the menu after the hovered one
 * and opens the item's submenu.
 */
public final class f_2 implements Runnable {
    public final Object listener;
    public final g_2 next;
    public final p_2 item;
    public final n_2 menu;
    public final int kind;

    public f_2(Object listener, g_2 next, p_2 item, n_2 menu, int kind) {
        this.listener = listener;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.b.close(false);
        }
        // 4 is MenuBuilder's FLAG_KEEP_OPEN_ON_SUBMENU_OPENED.
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 4);
        }
    }
}
