package t1;

import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

/** Glide's HttpGlideUrlLoader under its R8 name. */
public final class a_2 extends HttpGlideUrlLoader implements s1.x_2 {
    public a_2(e1.c_2 cache) {
        super(cache);
    }
}
