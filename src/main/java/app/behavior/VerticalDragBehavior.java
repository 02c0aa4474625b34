/*
 * Adds vertical touch tracking on top of OffsetBehavior. The intercept handler claims move events
 * once a drag is in progress and the pointer has moved farther than the system touch slop. The
 * touch handler follows the active pointer through pointer-up, up and cancel events. Both handlers
 * share the active pointer id (-1 when none), the last y position, the dragging flag and an
 * optional velocity tracker that is fed events when present.
 */
package app.behavior;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.Objects;

public abstract class VerticalDragBehavior extends OffsetBehavior {
    public int activePointerId;
    public boolean isDragging;
    public int lastTouchY;
    /**
     * -1 means the slop has not been read yet; the scaled slop from ViewConfiguration is fetched
     * on the first intercept and then cached.
     */
    public int touchSlop = -1;
    public VelocityTracker velocityTracker;

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent ev) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // Moves are intercepted only once a drag has already started.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && this.isDragging) {
            int pointerId = this.activePointerId;
            if (pointerId != -1) {
                int findPointerIndex = ev.findPointerIndex(pointerId);
                // The active pointer is not in this event, so nothing is intercepted.
                if (findPointerIndex == -1) {
                    return false;
                }
                int y = (int) ev.getY(findPointerIndex);
                int deltaY = y - this.lastTouchY;
                // Example: with a slop of 8 px and lastTouchY of 100, a move to 109 gives a delta
                // of 9, which exceeds 8, so y becomes 109 and the event is intercepted; a move to
                // 108 is not.
                if (Math.abs(deltaY) > this.touchSlop) {
                    this.lastTouchY = y;
                    return true;
                }
            } else {
                return false;
            }
        }
        // Any action other than ACTION_DOWN only feeds an existing velocity tracker and never
        // intercepts.
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.addMovement(ev);
            }
            return false;
        }
        // A down starts a new gesture, so the previous active pointer is cleared.
        this.activePointerId = -1;
        ev.getX();
        ev.getY();
        Objects.requireNonNull(view);
        throw null;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, View view, MotionEvent event) {
        int actionMasked = event.getActionMasked();
        // Starts at 1 so that on a pointer-up the remaining pointer is chosen: if index 0 lifts,
        // index 1 is used, and if any other index lifts, index 0 is used.
        int pointerIndex = 1;
        if (actionMasked == MotionEvent.ACTION_MOVE) {
            int findPointerIndex = event.findPointerIndex(this.activePointerId);
            if (findPointerIndex == -1) {
                return false;
            }
            this.lastTouchY = (int) event.getY(findPointerIndex);
            throw null;
        } else if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
            // A pointer went up: continue with the other one.
            if (event.getActionIndex() != 0) {
                pointerIndex = 0;
            }
            this.activePointerId = event.getPointerId(pointerIndex);
            // Adding 0.5f before the int cast rounds to the nearest pixel, so 120.6 becomes 121
            // instead of being cut to 120.
            this.lastTouchY = (int) (event.getY(pointerIndex) + 0.5f);
        } else if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
            // Only an up records the final event and measures velocity.
            if (actionMasked == MotionEvent.ACTION_UP && this.velocityTracker != null) {
                this.velocityTracker.addMovement(event);
                this.velocityTracker.computeCurrentVelocity(1000);
                this.velocityTracker.getYVelocity(this.activePointerId);
                throw null;
            }
            // A cancel, or an up with no tracker, ends the drag, clears the pointer and returns
            // the tracker to its pool; the field is nulled so later events do not feed a recycled
            // tracker.
            this.isDragging = false;
            this.activePointerId = -1;
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                this.velocityTracker = null;
            }
        }
        VelocityTracker velocityTracker2 = this.velocityTracker;
        if (velocityTracker2 != null) {
            velocityTracker2.addMovement(event);
        }
        // The return value tells the parent whether this behavior consumed the event.
        return this.isDragging;
    }

    public VerticalDragBehavior() {
    }

    public VerticalDragBehavior(int flags) {
        super(flags);
    }
}
