package s1;

import android.content.res.AssetManager;

/** Glide's AssetUriLoader under its R8 name. */
public final class b_2 implements x_2 {
    public final AssetManager assetManager;
    public final a_2 factory;

    public b_2(AssetManager assetManager, a_2 factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }
}
