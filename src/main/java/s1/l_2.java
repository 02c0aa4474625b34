package s1;

import android.content.res.Resources;

/** Glide's ResourceLoader under its R8 name: resource ids go to the Uri loader. */
public final class l_2 implements x_2 {
    public final Resources resources;
    public final x_2 uriLoader;

    public l_2(Resources resources, x_2 uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
