package B1;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/** Glide's RequestOptions with the setters under their R8 names. */
public class g_2 extends RequestOptions implements a_2 {
    public g_2 g(DiskCacheStrategy strategy) {
        return (g_2) diskCacheStrategy(strategy);
    }

    public g_2 i() {
        return (g_2) disallowHardwareConfig();
    }

    public g_2 x(boolean skip) {
        return (g_2) skipMemoryCache(skip);
    }

    public <Y> g_2 v(Option<Y> option, Y value) {
        return (g_2) set(option, value);
    }
}
