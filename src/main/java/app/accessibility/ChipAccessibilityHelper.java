/*
 * Answers accessibility framework requests for a chip's virtual views by delegating to a shared
 * TouchHelper. Node requests copy the helper's node info. performAction sends HOST_ID actions to
 * the host view and keyboard focus requests to the helper. Clicks go to the chip or its close
 * icon, and clearing focus edits the helper's focus ids. findFocus reads those same ids, where
 * Integer.MIN_VALUE means no virtual view is focused. Every accessibility focus change invalidates
 * the host and sends an event, so the view redraws and services learn of it.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.customview.widget.ExploreByTouchHelper;

import chiphelper.ChipTouchHelper;

import com.google.android.material.chip.Chip;

import display.DisplayMetricsHolder;
import app.nodeinfo.NodeInfo;

/**
 * Wraps one TouchHelper, whose host view, focus ids and chip all of the methods below read or
 * change.
 */
public final class ChipAccessibilityHelper extends DisplayMetricsHolder {
    public final TouchHelper helper;

    public ChipAccessibilityHelper(TouchHelper touchHelper) {
        super(7);
        this.helper = touchHelper;
    }

    @Override
    public final NodeInfo createNodeInfo(int virtualViewId) {
        // AccessibilityNodeInfo.obtain(info) returns a new copy, so the caller gets a node
        // separate from the one the helper built.
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(this.helper.obtainNodeInfo(virtualViewId).nodeInfo);
        return new NodeInfo(info);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle bundle) {
        TouchHelper touchHelper = this.helper;
        View view = touchHelper.host;
        // HOST_ID stands for the host view itself; the action goes straight to it.
        if (virtualViewId == ExploreByTouchHelper.HOST_ID) {
            return view.performAccessibilityAction(action, bundle);
        }
        boolean handled = true;
        // A focused id of Integer.MIN_VALUE means no virtual view holds that focus.
        if (action == AccessibilityNodeInfo.ACTION_FOCUS) {
            return touchHelper.requestKeyboardFocus(virtualViewId);
        }
        // ACTION_CLEAR_FOCUS skips this whole block and is handled by the else-if branch further
        // down.
        if (action != AccessibilityNodeInfo.ACTION_CLEAR_FOCUS) {
            if (action != AccessibilityNodeInfo.ACTION_CLICK) {
                if (action != AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
                    if (action != AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS) {
                        // The helper is always a chip helper; the cast fails otherwise.
                        ChipTouchHelper chipTouchHelper = (ChipTouchHelper) touchHelper;
                        // Any action not matched above is reported as not handled.
                        return false;
                    }
                    // Clearing succeeds only when this virtual view holds accessibility focus;
                    // otherwise nothing changes and false is returned.
                    if (touchHelper.accessibilityFocusedId == virtualViewId) {
                        touchHelper.accessibilityFocusedId = Integer.MIN_VALUE;
                        view.invalidate();
                        touchHelper.sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                    } else {
                        handled = false;
                    }
                    return handled;
                }
                AccessibilityManager accessibilityManager = touchHelper.accessibilityManager;
                // Accessibility focus is granted only while accessibility and touch exploration
                // are both enabled.
                if (!accessibilityManager.isEnabled() || !accessibilityManager.isTouchExplorationEnabled()) {
                    return false;
                }
                int focusedId = touchHelper.accessibilityFocusedId;
                // Asking again for the view that already holds focus returns false and sends no
                // event.
                if (focusedId == virtualViewId) {
                    return false;
                }
                // The previous holder is cleared first, so at most one virtual view holds
                // accessibility focus. For example, moving focus from id 0 to id 1 sends
                // FOCUS_CLEARED for 0 and then FOCUSED for 1.
                if (focusedId != Integer.MIN_VALUE) {
                    touchHelper.accessibilityFocusedId = Integer.MIN_VALUE;
                    touchHelper.host.invalidate();
                    touchHelper.sendEventForVirtualView(focusedId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                }
                touchHelper.accessibilityFocusedId = virtualViewId;
                view.invalidate();
                touchHelper.sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                return true;
            }
            ChipTouchHelper chipTouchHelper = (ChipTouchHelper) touchHelper;
            // Id 0 clicks the chip. Id 1 clicks its close icon, which plays the click sound and
            // reports whether a close-icon listener ran. Other ids are not handled.
            if (virtualViewId == 0) {
                return chipTouchHelper.chip.performClick();
            }
            if (virtualViewId != 1) {
                return false;
            }
            Chip chip = chipTouchHelper.chip;
            return chip.performCloseIconClick();
        } else if (touchHelper.keyboardFocusedId == virtualViewId) {
            touchHelper.keyboardFocusedId = Integer.MIN_VALUE;
            ChipTouchHelper chipTouchHelper2 = (ChipTouchHelper) touchHelper;
            // Id 1 also refreshes the chip's drawable state.
            if (virtualViewId == 1) {
                Chip chip2 = chipTouchHelper2.chip;
                chip2.refreshDrawableState();
            }
            // A TYPE_VIEW_FOCUSED event is sent even though focus was just cleared here.
            touchHelper.sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final NodeInfo findFocus(int focusType) {
        int virtualViewId;
        TouchHelper touchHelper = this.helper;
        // Any type other than FOCUS_ACCESSIBILITY reads keyboard focus.
        if (focusType == AccessibilityNodeInfo.FOCUS_ACCESSIBILITY) {
            virtualViewId = touchHelper.accessibilityFocusedId;
        } else {
            virtualViewId = touchHelper.keyboardFocusedId;
        }
        // With no view focused for the requested type, the method returns null and builds no node.
        if (virtualViewId == Integer.MIN_VALUE) {
            return null;
        }
        return createNodeInfo(virtualViewId);
    }
}
