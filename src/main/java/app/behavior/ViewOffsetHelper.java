/*
 * Keeps a view at its recorded layout position plus a top offset, and pulls it back to its layout
 * left edge so that only a vertical shift remains.
 */
package app.behavior;

import android.view.View;

public final class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int offsetTop;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int offsetTop = this.offsetTop;
        View view = this.view;
        // Example: layoutTop 50, current top 60 and offsetTop 20 give 20 - 10 = 10, which moves
        // the top to 70.
        int top = offsetTop - (view.getTop() - this.layoutTop);
        view.offsetTopAndBottom(top);
        view.offsetLeftAndRight(0 - (view.getLeft() - this.layoutLeft));
    }
}
