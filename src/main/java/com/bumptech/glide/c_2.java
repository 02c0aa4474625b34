package com.bumptech.glide;

import android.content.Context;

/**
 * Glide's entry point under its R8 names: b(context) is Glide.getRetriever, c(context) is
 * RequestManagerRetriever.get and h() is RequestManager.asBitmap.
 */
public final class c_2 {
    public final Glide glide;
    private final RequestManager manager;

    private c_2(Glide glide, RequestManager manager) {
        this.glide = glide;
        this.manager = manager;
    }

    /** Sets Glide up with the app's GlideModule on first use. */
    public static c_2 b(Context context) {
        return new c_2(Glide.get(context), null);
    }

    public c_2 c(Context context) {
        return new c_2(glide, Glide.with(context));
    }

    public o_2 h() {
        return new o_2(manager.asBitmap());
    }
}
