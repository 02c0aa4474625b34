package modules;

import com.bumptech.glide.module.AppGlideModule;

/** Glide's AppGlideModule: an app's one Glide module. */
public abstract class AppModule extends AppGlideModule {
}
