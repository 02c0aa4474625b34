package s1;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.k_2;

/** Glide's AssetUriLoader.AssetFetcherFactory under its R8 name: n builds the fetcher. */
public interface a_2 {
    k_2 n(AssetManager assetManager, String path);
}
