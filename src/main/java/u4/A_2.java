package u4;

import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** OkHttpClient built from z_2's settings; Retrofit uses it as its call factory. */
public final class A_2 implements Call.Factory {
    public final OkHttpClient a;

    public A_2(z_2 settings) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .callTimeout(settings.x, TimeUnit.MILLISECONDS)
                .connectTimeout(settings.y, TimeUnit.MILLISECONDS);
        for (Interceptor interceptor : settings.c) {
            builder.addInterceptor(interceptor);
        }
        a = builder.build();
    }

    @Override
    public Call newCall(Request request) {
        return a.newCall(request);
    }
}
