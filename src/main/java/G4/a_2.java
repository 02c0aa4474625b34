package G4;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/** HttpLoggingInterceptor; b is the level as ordinal + 1 (1 NONE, 2 BASIC, 3 HEADERS, 4 BODY). */
public final class a_2 implements Interceptor {
    public volatile int b = 1;
    private final HttpLoggingInterceptor interceptor;

    public a_2(HttpLoggingInterceptor.Logger logger) {
        interceptor = new HttpLoggingInterceptor(logger);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        interceptor.level(HttpLoggingInterceptor.Level.values()[b - 1]);
        return interceptor.intercept(chain);
    }
}
