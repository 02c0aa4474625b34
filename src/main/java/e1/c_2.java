package e1;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;

/** Glide's ModelCache of URLs under its R8 name. */
public final class c_2 extends ModelCache<GlideUrl, GlideUrl> {
}
