package com.bumptech.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import imageloader.ImageLoader;
import imaging.ImageRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** In Glide's package to read the GlideContext that Glide built from the app's GlideModule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlideModuleTest {
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** A sticker-list load, made the way StickerListAdapter makes it, carries the module's settings. */
    @Test
    public void moduleSettingsReachTheStickerListLoads() {
        Context context = RuntimeEnvironment.getApplication();
        ImageRequest request = ImageLoader.with(new ImageView(context)).asFull();

        assertEquals(DiskCacheStrategy.ALL, request.getDiskCacheStrategy());
        assertFalse(request.isMemoryCacheable());
        Options expected = new Options()
                .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                .set(Downsampler.ALLOW_HARDWARE_CONFIG, false);
        assertEquals(expected, request.getOptions());

        GlideContext glide = Glide.get(context).getGlideContext();
        assertEquals(Log.ERROR, glide.getLogLevel());
        // Robolectric runs API 35, where the module turns the experiment on.
        assertTrue(glide.getExperiments().isEnabled(GlideBuilder.EnableImageDecoderForBitmaps.class));
    }
}
