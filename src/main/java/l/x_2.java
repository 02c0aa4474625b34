package l;

import androidx.webkit.internal.WebMessagePortImpl;

import java.lang.reflect.InvocationHandler;

/** androidx.webkit's WebMessagePortImpl under its R8 name. */
public final class x_2 extends WebMessagePortImpl {
    public x_2(InvocationHandler handler) {
        super(handler);
    }
}
