package f;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * AppCompatDelegate's static night-mode setter under the name the compiled code uses.
 */
public final class p_2 {
    private p_2() {
    }

    public static void j(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
