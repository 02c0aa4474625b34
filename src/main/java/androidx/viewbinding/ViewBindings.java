package androidx.viewbinding;

import android.view.View;

/**
 * The view-binding runtime's lookup (the viewbinding artifact is not on the class path).
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** The view with this id among the root's children and their descendants. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return J4.b_2.v(rootView, id);
    }
}
