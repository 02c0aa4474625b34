package m4;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** kotlinx's CoroutineExceptionHandler companion under its R8 name: o is the Key. */
public final class y_2 {
    public static final CoroutineContext.Key<CoroutineExceptionHandler> o = CoroutineExceptionHandler.Key;

    private y_2() {
    }
}
