package N;

import androidx.core.view.WindowInsetsCompat;

/** The WindowInsetsCompat builder for API 20 and up, under its R8 name. */
public final class z0_2 extends C0_2 {
    public z0_2() {
        super(new WindowInsetsCompat.Builder());
    }

    public z0_2(K0_2 insets) {
        super(new WindowInsetsCompat.Builder(insets.insets));
    }
}
