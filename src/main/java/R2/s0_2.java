package R2;

import android.util.Log;
import java.util.Arrays;

/** The app's logger facade (debug, warn, error), logging through android.util.Log. */
public class s0_2 {
    private static final String TAG = "WASticker";

    public static void b(Object... args) {
        Log.d(TAG, Arrays.toString(args));
    }

    public static void c(Object... args) {
        Log.w(TAG, Arrays.toString(args));
    }

    public static void d(Object... args) {
        Log.e(TAG, Arrays.toString(args));
    }
}
