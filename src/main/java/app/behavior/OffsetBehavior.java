/*
 * A CoordinatorLayout behavior that lays a child out normally, then reapplies a vertical offset
 * kept in a ViewOffsetHelper created on the first layout. A pendingOffset set before that helper
 * exists is applied on the next layout and then reset to zero.
 */
package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import coordinator.ChildBehavior;

public abstract class OffsetBehavior extends ChildBehavior {
    public ViewOffsetHelper offsetHelper;
    public int pendingOffset = 0;

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        layoutChild(coordinatorLayout, child, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(child);
        }
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        // Layout positions are recorded after the normal layout, so applyOffsets measures the
        // shift from the fresh position instead of a stale one.
        viewOffsetHelper.layoutTop = viewOffsetHelper.view.getTop();
        viewOffsetHelper.layoutLeft = viewOffsetHelper.view.getLeft();
        this.offsetHelper.applyOffsets();
        int offset = this.pendingOffset;
        if (offset != 0) {
            ViewOffsetHelper viewOffsetHelper2 = this.offsetHelper;
            if (viewOffsetHelper2.offsetTop != offset) {
                viewOffsetHelper2.offsetTop = offset;
                viewOffsetHelper2.applyOffsets();
            }
            this.pendingOffset = 0;
        }
        return true;
    }

    /**
     * Subclasses can override this to place the child differently; by default the parent places
     * it.
     */
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public OffsetBehavior() {
    }

    public OffsetBehavior(int flags) {
    }
}
