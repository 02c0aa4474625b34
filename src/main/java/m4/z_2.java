package m4;

import java.lang.reflect.InvocationTargetException;

import W3.j_2;

/** kotlinx's CoroutineExceptionHandler under its R8 name. */
public interface z_2 {
    void handleException(j_2 context, Throwable throwable) throws IllegalAccessException, InvocationTargetException;
}
