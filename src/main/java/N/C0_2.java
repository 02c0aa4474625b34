package N;

import androidx.core.view.WindowInsetsCompat;

/** WindowInsetsCompat.Builder's implementation under its R8 name; b builds the insets. */
public class C0_2 {
    private final WindowInsetsCompat.Builder builder;

    C0_2(WindowInsetsCompat.Builder builder) {
        this.builder = builder;
    }

    public final K0_2 b() {
        return new K0_2(builder.build());
    }
}
