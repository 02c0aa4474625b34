package exception.handler;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;

/**
 * kotlinx's CoroutineExceptionHandler, with a handleException that may throw the exceptions of a
 * reflective call.
 */
public interface CoroutineExceptionHandler {
    void handleException(CoroutineContext context, Throwable throwable) throws IllegalAccessException, InvocationTargetException;
}
