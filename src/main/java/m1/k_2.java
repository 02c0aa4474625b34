package m1;

import android.graphics.Bitmap;

/** Glide's BitmapPool under its R8 name: a get, b put, c getDirty, f trimMemory, g clearMemory. */
public interface k_2 {
    Bitmap a(int width, int height, Bitmap.Config config);

    void b(Bitmap bitmap);

    Bitmap c(int width, int height, Bitmap.Config config);

    void f(int level);

    void g();
}
