package com.lanberia.app.wasticker.glide;

import android.content.Context;
import android.os.Build;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.g_2;

import kotlin.jvm.internal.Intrinsics;
import l1.m_2;
import l1.r_2;

import o1.p_2;

import z1.a_2;

public final class GlideModule extends a_2 {

    @Override
    public final void y0(Context context, g_2 builder) {
        Intrinsics.checkNotNullParameter(context, "context");
        e_2 experiment = new e_2();
        // The e_2 entry is registered only from API 29. On older versions it is removed from the
        // builder map.
        if (Build.VERSION.SDK_INT >= 29) {
            builder.b.a.put(e_2.class, experiment);
        } else {
            builder.b.a.remove(e_2.class);
        }
        // These default request options apply to every load; builder.l is set to 6 alongside them.
        B1.a_2 set = ((B1.g_2) ((B1.g_2) ((B1.g_2) new B1.g_2().g(p_2.a)).i()).x(true)).v(r_2.q, m_2.c);
        Intrinsics.checkNotNullExpressionValue(set, "set(...)");
        B1.g_2 options = (B1.g_2) set;
        builder.m = new d_2(options);
        builder.l = 6;
    }
}
