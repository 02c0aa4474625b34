package u4;

import java.util.ArrayList;
import okhttp3.Interceptor;

/** OkHttpClient.Builder's settings as the compiled code sets them: interceptors, call and connect timeouts in ms. */
public final class z_2 {
    public final ArrayList<Interceptor> c = new ArrayList<>();
    public int x;
    public int y = 10_000;
}
