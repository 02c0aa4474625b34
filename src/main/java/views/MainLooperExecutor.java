package views;

import android.view.View;

/**
 * ViewBindings.findChildViewById under the name the compiled code uses.
 */
public final class MainLooperExecutor {
    private MainLooperExecutor() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return J4.b_2.v(rootView, id);
    }
}
