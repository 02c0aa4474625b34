package activity.contract;

import androidx.appcompat.view.menu.MenuBuilder;

/** CascadingMenuPopup's info about one shown menu. */
public final class CascadingMenuInfo {
    public MenuBuilder menu;
}
