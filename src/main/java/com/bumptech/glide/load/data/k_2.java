package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

/** Glide's StreamAssetPathFetcher under its R8 name. */
public final class k_2 extends StreamAssetPathFetcher {
    public k_2(AssetManager assetManager, String path, int kind) {
        super(assetManager, path);
    }
}
