package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of a layout with one looked-up child (the Telegram info row's WebView).
 */
public final class LayoutBinding {
    public final ConstraintLayout root;
    public final View child;

    /** tag says which layout the binding holds; nothing reads it. */
    public LayoutBinding(ConstraintLayout root, int tag, View child) {
        this.root = root;
        this.child = child;
    }
}
