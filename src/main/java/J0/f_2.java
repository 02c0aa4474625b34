package J0;

import android.content.Context;

/** Hilt's ApplicationContextModule: o is the application context. */
public final class f_2 {
    public final Context o;

    public f_2(Context context) {
        this.o = context;
    }
}
