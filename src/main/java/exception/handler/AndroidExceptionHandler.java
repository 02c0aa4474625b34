/*
 * Passes coroutine exceptions to the thread pre-handler, but only on API levels 26 and 27 (O up
 * to, not including, P); on other levels handleException does nothing. The pre-handler getter on
 * Thread is found by reflection on first use and cached in _preHandler for later calls.
 */
package exception.handler;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class AndroidExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // Holds this until the getter lookup has run, then the cached getter (or null).
    private volatile Object _preHandler = this;

    public AndroidExceptionHandler() {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context find this
        // element as its exception handler.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        Method preHandlerGetter;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Object obj = _preHandler;
            // A value other than this means the lookup already ran; a cached null means no usable
            // getter was found, and the lookup is not retried.
            if (obj != this) {
                preHandlerGetter = (Method) obj;
            } else {
                try {
                    Method method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // Only a public static getter is kept, because it is invoked below with a null
                    // receiver.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                    preHandlerGetter = method;
                } catch (Throwable ignored) {
                    preHandlerGetter = null;
                }
                _preHandler = preHandlerGetter;
            }
            Object preHandler = preHandlerGetter != null ? preHandlerGetter.invoke(null, new Object[0]) : null;
            // Any other result, including null, is ignored.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = preHandler instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) preHandler : null;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable);
            }
        }
    }
}
