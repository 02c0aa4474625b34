package com.lanberia.app.wasticker.glide;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;

public final class GlideModule extends AppGlideModule {

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The ImageDecoder experiment is turned on only from API 29. On older versions it stays
        // off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setImageDecoderEnabledForBitmaps(true);
        } else {
            builder.setImageDecoderEnabledForBitmaps(false);
        }
        // These default request options apply to every load; the log level is set to Log.ERROR
        // alongside them.
        RequestOptions set = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).disallowHardwareConfig().skipMemoryCache(true).set(Downsampler.DECODE_FORMAT, DecodeFormat.DEFAULT);
        Intrinsics.checkNotNullExpressionValue(set, "set(...)");
        builder.setDefaultRequestOptions(set);
        builder.setLogLevel(Log.ERROR);
    }
}
