/*
 * Drag callback that lets a view be swiped sideways to dismiss it. onViewCaptured records the
 * pointer and the view's starting left edge, and clamping, fading and release all measure from
 * that edge; vertical movement is pinned to the current top. On release it chooses a target left
 * edge, either back at the start or one full width away, asks the drag helper to settle there, and
 * posts a runnable that carries whether the swipe dismisses. Only one pointer drags at a time:
 * pointerId is -1 when idle and is reset on release.
 */
package app.swipe;

import static com.google.android.material.behavior.SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
import static com.google.android.material.behavior.SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START;
import static com.google.android.material.behavior.SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END;

import android.view.View;
import android.view.ViewParent;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.behavior.SwipeDismissFields;

public final class SwipeDismissDragCallback extends ViewDragHelper.Callback {
    /**
     * Left edge at capture time, the origin for every offset in this class.
     */
    public int originalX;
    public final SwipeDismissBehavior behavior;
    /**
     * -1 means nothing is held; tryCaptureView accepts a new capture only when idle or from the
     * same pointer.
     */
    public int pointerId;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.pointerId = -1;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int direction = SwipeDismissFields.swipeDirection(this.behavior);
        int min;
        int max;
        // With START_TO_END, the range is originalX to originalX+width in LTR and mirrored in
        // RTL.
        if (direction == SWIPE_DIRECTION_START_TO_END) {
            if (rtl) {
                min = this.originalX - view.getWidth();
                max = this.originalX;
            } else {
                min = this.originalX;
                max = this.originalX + view.getWidth();
            }
        } else if (direction != SWIPE_DIRECTION_END_TO_START) {
            min = this.originalX - view.getWidth();
            max = this.originalX + view.getWidth();
        } else if (!rtl) {
            min = this.originalX - view.getWidth();
            max = this.originalX;
        } else {
            min = this.originalX;
            max = this.originalX + view.getWidth();
        }
        // Clamps the proposed left into [min, max]. Example: with a range of 0 to 300, -40 becomes
        // 0 and 350 becomes 300.
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View view, int top, int dy) {
        // Returning the current top keeps the view from moving vertically.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        // A positive range lets the drag helper treat the view as horizontally draggable; a
        // zero-width view reports 0.
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(View view, int activePointerId) {
        this.pointerId = activePointerId;
        this.originalX = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            // Stops ancestors such as a scrolling parent from intercepting the rest of the
            // gesture.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        this.behavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // Full opacity up to width*alphaStart and fully transparent from width*alphaEnd. For
        // example, width 100, alphaStart 0.1, alphaEnd 0.6 and distance 35 give alpha
        // 1 - 25/50 = 0.5.
        float startDistance = width * SwipeDismissFields.alphaStartSwipeDistance(swipeDismissBehavior);
        float endDistance = view.getWidth() * SwipeDismissFields.alphaEndSwipeDistance(swipeDismissBehavior);
        float distance = Math.abs(left - this.originalX);
        if (distance <= startDistance) {
            view.setAlpha(1.0f);
        } else if (distance >= endDistance) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - (distance - startDistance) / (endDistance - startDistance)), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        // Freeing the slot first means any pointer can capture the view next.
        this.pointerId = -1;
        int width = view.getWidth();
        boolean dismiss = true;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int targetLeft;
        settle: {
            if (xVelocity != 0.0f) {
                boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                // With SWIPE_DIRECTION_ANY, any non-zero fling skips the check below and goes on
                // to dismiss.
                int direction = SwipeDismissFields.swipeDirection(swipeDismissBehavior);
                // a fling only dismisses when it points in an allowed swipe direction
                if (direction != SWIPE_DIRECTION_ANY && (direction == SWIPE_DIRECTION_START_TO_END ? rtl ? !(xVelocity < 0.0f) : !(xVelocity > 0.0f)
                        : direction != SWIPE_DIRECTION_END_TO_START || (rtl ? !(xVelocity > 0.0f) : !(xVelocity < 0.0f)))) {
                    targetLeft = this.originalX;
                    dismiss = false;
                    break settle;
                }
            } else {
                // With no fling, distance decides. For example, width 200 and threshold 0.5 give a
                // threshold of 100 px, so a 60 px drag settles back.
                int distance = view.getLeft() - this.originalX;
                int threshold = Math.round(view.getWidth() * SwipeDismissFields.dragDismissThreshold(swipeDismissBehavior));
                if (Math.abs(distance) < threshold) {
                    targetLeft = this.originalX;
                    dismiss = false;
                    break settle;
                }
            }
            // Dismiss target: a leftward fling goes one width left. Otherwise the side of the
            // origin the view is on decides, with ties going right. Example: originalX 0, width
            // 200, threshold 0.5, left 120 and no fling give 120 >= 100, so the target is 200.
            if (!(xVelocity < 0.0f)) {
                if (view.getLeft() >= this.originalX) {
                    targetLeft = this.originalX + width;
                } else {
                    targetLeft = this.originalX - width;
                }
            } else {
                targetLeft = this.originalX - width;
            }
        }
        // The settle runnable is posted on the next animation frame only when the drag helper accepts
        // the target. dismiss travels with it.
        if (SwipeDismissFields.viewDragHelper(swipeDismissBehavior).settleCapturedViewAt(targetLeft, view.getTop())) {
            SettleRunnable settleRunnable = new SettleRunnable(swipeDismissBehavior, view, dismiss);
            view.postOnAnimation(settleRunnable);
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int activePointerId) {
        int current = this.pointerId;
        // Capture needs a free or matching pointer and also the behavior's own approval of the
        // view.
        return (current == -1 || current == activePointerId) && this.behavior.canSwipeDismissView(view);
    }
}
