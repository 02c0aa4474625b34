/*
 * Layout-change listener whose branch is chosen by mode, with target cast to the type that mode
 * expects. Any mode other than 0 treats target as a NavigationBarItemView. After each layout pass
 * it resizes that view's badge to the icon's drawing rectangle and re-anchors the badge to the
 * icon.
 */
package view.layout;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomappbar.BottomAppBar;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {

    public final Object target;

    /**
     * Selects the branch in onLayoutChange. A target of the wrong type for its mode fails with
     * ClassCastException when a layout change fires.
     */
    public final int mode;

    public LayoutChangeHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (mode) {
            case 0:
                ((BottomAppBar.Behavior) target).getClass();
                throw null;
            default:
                NavigationBarItemView anchoredViewHolder = (NavigationBarItemView) target;
                // Bounds are refreshed only while the icon is visible, and only when there is a badge.
                if (anchoredViewHolder.icon.getVisibility() == View.VISIBLE) {
                    BadgeDrawable viewBoundsDrawable = anchoredViewHolder.badgeDrawable;
                    if (viewBoundsDrawable != null) {
                        // getDrawingRect includes the icon's scroll offset, so the bounds follow the
                        // icon's visible area.
                        Rect rect = new Rect();
                        anchoredViewHolder.icon.getDrawingRect(rect);
                        viewBoundsDrawable.setBounds(rect);
                        // A null FrameLayout means there is no custom badge parent, so the badge
                        // is positioned against the icon view itself.
                        viewBoundsDrawable.updateBadgeCoordinates(anchoredViewHolder.icon, (FrameLayout) null);
                    }
                }
        }
    }
}
