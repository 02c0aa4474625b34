package z1;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.e_2;
import com.bumptech.glide.g_2;
import modules.AppModule;

/**
 * Glide's AppGlideModule under its R8 name. Glide calls applyOptions; y0 fills a g_2 with the
 * app's settings, which then go to the real GlideBuilder.
 */
public abstract class a_2 extends AppModule {
    public abstract void y0(Context context, g_2 builder);

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        g_2 options = new g_2();
        y0(context, options);
        // GlideBuilder turns the experiment on only from API 29, as the module does.
        builder.setDefaultRequestOptions(options.m)
                .setLogLevel(options.l)
                .setImageDecoderEnabledForBitmaps(options.b.a.containsKey(e_2.class));
    }
}
