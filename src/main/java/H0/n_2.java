package H0;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import java.util.concurrent.Callable;

/** Makes the reply proxy peer of a reply boundary, as getOrCreatePeer asks for it. */
public final class n_2 implements Callable<Object> {
    public final Object boundary;
    public final int kind;

    public n_2(Object boundary, int kind) {
        this.boundary = boundary;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new o_2((JsReplyProxyBoundaryInterface) boundary);
    }
}
