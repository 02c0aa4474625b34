package settings;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/** The options of the loads whose result the app saves to its own files. */
public final class SettingPageCompanion {
    private SettingPageCompanion() {
    }

    /** The app keeps the saved file, so Glide's caches would only hold a second copy. */
    public static RequestOptions requestOptions() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
    }
}
