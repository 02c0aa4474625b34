package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * The view-binding runtime's lookup (the viewbinding artifact is not on the class path).
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** The view with this id among the root's children and their descendants. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
