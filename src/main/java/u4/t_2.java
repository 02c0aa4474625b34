package u4;

import java.util.List;
import okhttp3.HttpUrl;

/** HttpUrl with its path segments in g. */
public final class t_2 {
    public final HttpUrl a;
    public final List<String> g;

    public t_2(HttpUrl url) {
        a = url;
        g = url.pathSegments();
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
