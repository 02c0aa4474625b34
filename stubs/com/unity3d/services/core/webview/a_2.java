// Stand-in for Unity Ads' WebView message listener (the Unity Ads SDK is not in this build): which of
// the bridge's two handlers (a: 0 invocations, otherwise callbacks) gets the messages, and the bridge b.
package com.unity3d.services.core.webview;

import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

public final class a_2 implements G0.h_2 {
    public final int a;
    public final WebViewBridgeInterface b;

    public a_2(int a, WebViewBridgeInterface b) {
        this.a = a;
        this.b = b;
    }
}
