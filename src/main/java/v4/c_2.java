package v4;

import java.util.concurrent.TimeUnit;
import okhttp3.internal.Util;

/** OkHttp's Util: b = checkDuration, a timeout in milliseconds. */
public final class c_2 {
    private c_2() {
    }

    public static int b(long duration, TimeUnit unit) {
        return Util.checkDuration("timeout", duration, unit);
    }
}
