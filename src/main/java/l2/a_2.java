package l2;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeDrawable;

/** Material's BadgeDrawable under its R8 name: h places it on its anchor view. */
public final class a_2 {
    public final BadgeDrawable badge;

    public a_2(BadgeDrawable badge) {
        this.badge = badge;
    }

    public void setBounds(Rect bounds) {
        badge.setBounds(bounds);
    }

    public void h(View anchor, FrameLayout parent) {
        badge.updateBadgeCoordinates(anchor, parent);
    }
}
