package N;

import androidx.core.view.WindowInsetsCompat;

/** WindowInsetsCompat under its R8 name. */
public final class K0_2 {
    public final WindowInsetsCompat insets;

    public K0_2(WindowInsetsCompat insets) {
        this.insets = insets;
    }
}
