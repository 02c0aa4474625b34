package app.util;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBindings.findChildViewById under the name the compiled code uses.
 */
public final class MainLooperExecutor {
    private MainLooperExecutor() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
