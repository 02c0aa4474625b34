package app.accessibility;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import app.nodeinfo.NodeInfo;

/**
 * androidx's ExploreByTouchHelper: the virtual views of a host and which of them holds
 * accessibility and keyboard focus, Integer.MIN_VALUE meaning none.
 */
public abstract class TouchHelper {
    public final View host;
    public final AccessibilityManager accessibilityManager;
    public int accessibilityFocusedId = Integer.MIN_VALUE;
    public int keyboardFocusedId = Integer.MIN_VALUE;

    public TouchHelper(View host) {
        this.host = host;
        this.accessibilityManager = (AccessibilityManager) host.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public abstract NodeInfo obtainNodeInfo(int virtualViewId);

    public abstract boolean requestKeyboardFocus(int virtualViewId);

    public abstract boolean sendEventForVirtualView(int virtualViewId, int eventType);
}
