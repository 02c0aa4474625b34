package H0;

import androidx.webkit.internal.JavaScriptReplyProxyImpl;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** androidx.webkit's JavaScriptReplyProxyImpl under its R8 name. */
public final class o_2 extends JavaScriptReplyProxyImpl {
    public o_2(JsReplyProxyBoundaryInterface boundary) {
        super(boundary);
    }
}
