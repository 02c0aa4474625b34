package view.layout;

import android.graphics.Rect;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

import l2.a_2;
import y2.c_2;

/**
 * Shared layout listener. mode chooses how target is cast, so target must be of the type that its
 * mode expects.
 */
public final class LayoutChangeHandler implements View.OnLayoutChangeListener {

    public final Object target;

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
                c_2 anchoredViewHolder = (c_2) target;
                // Bounds are refreshed only while B is visible, and only when S is present.
                if (anchoredViewHolder.B.getVisibility() == View.VISIBLE) {
                    a_2 viewBoundsDrawable = anchoredViewHolder.S;
                    if (viewBoundsDrawable != null) {
                        // getDrawingRect includes B's scroll offset, so the bounds follow B's
                        // visible area.
                        Rect rect = new Rect();
                        anchoredViewHolder.B.getDrawingRect(rect);
                        viewBoundsDrawable.setBounds(rect);
                        viewBoundsDrawable.h(anchoredViewHolder.B, null);
                    }
                }
        }
    }
}
