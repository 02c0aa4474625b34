package app.binding;

import android.view.View;

/**
 * View binding of a layout with three looked-up views (the motion page, the progress dialog).
 */
public final class LayoutBinding {
    public final View root;
    public final View first;
    public final View second;
    public final View third;
    /** Which layout this binding holds. */
    public final int tag;

    public LayoutBinding(View root, View first, View second, View third, int tag) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.tag = tag;
    }
}
