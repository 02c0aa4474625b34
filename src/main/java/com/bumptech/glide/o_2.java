package com.bumptech.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Executor;

/** A bitmap RequestBuilder with the calls under their R8 names. */
public final class o_2 {
    public RequestBuilder<Bitmap> builder;

    public o_2(RequestBuilder<Bitmap> builder) {
        this.builder = builder;
    }

    /** load(model) */
    public o_2 I(Object model) {
        builder = builder.load(model);
        return this;
    }

    /** priority(priority) */
    public o_2 t(Priority priority) {
        builder = builder.priority(priority);
        return this;
    }

    /** apply(options) */
    public o_2 C_3(BaseRequestOptions<?> options) {
        builder = builder.apply(options);
        return this;
    }

    /** The into(target, listener, options, executor) that submit() uses; options is this request. */
    public <Y extends Target<Bitmap>> Y F(Y target, RequestListener<Bitmap> listener, o_2 options, Executor executor) {
        return options.builder.into(target, listener, executor);
    }
}
