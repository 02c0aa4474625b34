// Stand-in for Unity Ads' WebView message listener (the Unity Ads SDK is not in this build): which of
// the bridge's two handlers (mode 0: invocations, otherwise callbacks) gets the messages, and the bridge.
package com.unity3d.services.core.webview;

import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

public final class BridgeMessageListener {
    public final int mode;
    public final WebViewBridgeInterface bridge;

    public BridgeMessageListener(int mode, WebViewBridgeInterface bridge) {
        this.mode = mode;
        this.bridge = bridge;
    }
}
