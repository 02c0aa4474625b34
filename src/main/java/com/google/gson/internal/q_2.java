package com.google.gson.internal;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lanberia.app.common.data.Sticker;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/** Static helpers that R8 merged into one class: Hilt and Kotlin library calls and the app's sticker file helpers. */
public final class q_2 {
    public static boolean n(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static ViewModelProvider.Factory j(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    public static Lazy p(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    public static int q(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** The sticker's local copy, files/stickers/&lt;packId&gt;/&lt;position&gt;.webp, as StickerContentProvider serves it. */
    public static File B(Sticker sticker, Context context) {
        return new File(context.getFilesDir(), "stickers/" + sticker.getPackId() + "/" + sticker.getPosition() + ".webp");
    }

    /** Where the sticker is copied from: its url, or for a bundled sticker its asset path. */
    public static String h(Sticker sticker, Context context) {
        return sticker.getUrl().isEmpty() ? sticker.getPath() : sticker.getUrl();
    }
}
