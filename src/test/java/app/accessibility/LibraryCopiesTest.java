/*
 * Robolectric tests of two helpers that must act on the object they were built from. In the first,
 * a chip's accessibility helper performs a click on the close icon's virtual view, and that should
 * reach the chip's close listener. In the second, a swipe-dismiss adapter acting on a plain view
 * should hide it.
 */
package app.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.View;

import activity.contract.WrapperAdapter;

import app.nodeinfo.NodeInfo;

import chiphelper.ChipTouchHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.chip.Chip;
import com.lanberia.app.wasticker.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The copied library helpers act on the object they were built from. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {
    @Test
    public void clickingTheCloseIconsVirtualViewRunsItsListener() {
        Chip chip = new Chip(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App));
        List<View> closed = new ArrayList<>();
        chip.setOnCloseIconClickListener(closed::add);
        // The anonymous subclass answers the abstract callbacks with fixed results and reports
        // every event as sent, so the outcome rests on the click handling.
        ChipTouchHelper touchHelper = new ChipTouchHelper(chip) {
            public NodeInfo obtainNodeInfo(int virtualViewId) { return null; }
            public boolean requestKeyboardFocus(int virtualViewId) { return false; }
            public boolean sendEventForVirtualView(int virtualViewId, int eventType) { return true; }
        };
        // Action 16 is AccessibilityNodeInfo.ACTION_CLICK, and virtual view 1 is the chip's close
        // icon; the listener must receive the chip itself.
        assertTrue(new ChipAccessibilityHelper(touchHelper).performAction(1, 16, null));
        assertEquals(List.of(chip), closed);
    }

    @Test
    public void aSwipeDismissAdapterHidesTheView() {
        View view = new View(RuntimeEnvironment.getApplication());
        // perform with null arguments on a fresh view must succeed and leave its alpha at exactly
        // 0 (the delta is 0).
        assertTrue(new WrapperAdapter(new SwipeDismissBehavior<View>()).perform(view, null));
        assertEquals(0f, view.getAlpha(), 0f);
    }
}
