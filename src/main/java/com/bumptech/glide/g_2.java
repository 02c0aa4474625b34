package com.bumptech.glide;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * GlideBuilder under its R8 name: the settings an app module fills in. z1.a_2 hands them on to the
 * real GlideBuilder.
 */
public final class g_2 {
    /** GlideExperiments.Builder. */
    public final Experiments b = new Experiments();
    /** The default request options factory; plain RequestOptions unless the module sets one. */
    public b_2 m = new e_2();
    public int l = Log.INFO;

    public static final class Experiments {
        /** Each enabled experiment, by its class. */
        public final Map<Class<?>, Object> a = new HashMap<>();
    }
}
