package dialog;

/**
 * Sets the app-wide night mode (AppCompatDelegate.MODE_NIGHT_*).
 */
public final class NightModeSetter {
    private NightModeSetter() {
    }

    public static void apply(int mode) {
        f.p_2.j(mode);
    }
}
