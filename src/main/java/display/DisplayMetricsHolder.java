/*
 * An accessibility node provider whose createAccessibilityNodeInfo hands off to the overridable
 * createNodeInfo. Here that method returns null for every virtual view id. kind is only stored.
 */
package display;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import app.nodeinfo.NodeInfo;

/** androidx's AccessibilityNodeProviderCompat: createNodeInfo builds a virtual view's node. */
public class DisplayMetricsHolder extends AccessibilityNodeProviderCompat {
    public final int kind;

    public DisplayMetricsHolder(int kind) {
        this.kind = kind;
    }

    public NodeInfo createNodeInfo(int virtualViewId) {
        // Null tells the framework that no node exists for this virtual view id.
        return null;
    }

    @Override
    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        return createNodeInfo(virtualViewId);
    }
}
