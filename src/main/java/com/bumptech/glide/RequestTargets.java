package com.bumptech.glide;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Executor;

/**
 * Starts a request into a target with its own listener and callback executor, the way submit()
 * does for its future targets; RequestBuilder keeps that into(...) to its package.
 */
public final class RequestTargets {
    private RequestTargets() {
    }

    public static <R, Y extends Target<R>> Y into(RequestBuilder<R> request, Y target, RequestListener<R> listener, Executor executor) {
        return request.into(target, listener, executor);
    }
}
