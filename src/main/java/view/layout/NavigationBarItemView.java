package view.layout;

import android.view.View;

import com.google.android.material.badge.BadgeDrawable;

/** Material's NavigationBarItemView: its icon and the badge drawn over it. */
public class NavigationBarItemView {
    public View icon;
    public BadgeDrawable badgeDrawable;
}
