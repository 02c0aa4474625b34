package y;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * MotionLayout.TransitionListener as the compiled code implements it: a() on start, b() on
 * completion, d() with the progress.
 */
public interface p_2 extends MotionLayout.TransitionListener {
    void a(MotionLayout motionLayout);

    void b(MotionLayout motionLayout);

    void d(float progress);

    @Override
    default void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
        a(motionLayout);
    }

    @Override
    default void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        d(progress);
    }

    @Override
    default void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        b(motionLayout);
    }

    @Override
    default void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }
}
