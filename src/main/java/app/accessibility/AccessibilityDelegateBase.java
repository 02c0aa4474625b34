/*
 * Routes androidx's compat node-info callback to an overload taking NodeInfo, which subclasses
 * override; by default that overload fills in the node through a plain platform delegate.
 */
package app.accessibility;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.nodeinfo.NodeInfo;

/** androidx's AccessibilityDelegateCompat; originalDelegate fills in a view's default node info. */
public class AccessibilityDelegateBase extends AccessibilityDelegateCompat {
    public final View.AccessibilityDelegate originalDelegate = new View.AccessibilityDelegate();

    public void onInitializeAccessibilityNodeInfo(View host, NodeInfo info) {
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // This override is final, so subclasses override the NodeInfo overload instead; it passes
        // the platform node from unwrap to a new NodeInfo.
        onInitializeAccessibilityNodeInfo(host, new NodeInfo(info.unwrap()));
    }
}
