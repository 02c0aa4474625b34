package u4;

import okhttp3.HttpUrl;

/** HttpUrl.Builder: c parses a URL (against an optional base), a builds it. */
public final class s_2 {
    private HttpUrl url;

    public s_2 c(HttpUrl base, String input) {
        url = base == null ? HttpUrl.get(input) : base.resolve(input);
        return this;
    }

    public t_2 a() {
        return new t_2(url);
    }
}
