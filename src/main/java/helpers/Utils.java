package helpers;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.Deferred;

import pending.PendingResult;

/**
 * ViewBindings.findChildViewById, and a deferred coroutine result as a future.
 */
public final class Utils {
    private Utils() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The deferred result as a future. */
    public static <V> PendingResult<V> toPending(Deferred<? extends V> deferred) {
        return new PendingResult<>(deferred);
    }
}
