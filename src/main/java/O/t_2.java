package O;

import android.view.View;

/** AccessibilityViewCommand under its R8 name: f performs the command on the view. */
public interface t_2 {
    boolean f(View view);
}
