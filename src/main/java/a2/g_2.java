package a2;

import android.os.Binder;

/** The AppSet id callback binder under its R8 name; it completes the task source. */
public final class g_2 extends Binder {
    public final h2.g_2 taskSource;

    public g_2(h2.g_2 taskSource) {
        this.taskSource = taskSource;
    }
}
