package androidx.fragment.app;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.motion.widget.MotionLayout;

import java.util.Collections;
import java.util.List;

import app.home.HomeSearchFragment;
import app.home.MotionFragment;

/**
 * Back press while the search is open: folds the search header back. Cancelling b's entries takes
 * the callback off the dispatcher.
 */
public final class M_2 extends OnBackPressedCallback {
    public final HomeSearchFragment owner;
    public final List<Cancel> b = Collections.singletonList(this::remove);

    public M_2(HomeSearchFragment owner) {
        super(true);
        this.owner = owner;
    }

    public interface Cancel {
        void cancel();
    }

    @Override
    public void handleOnBackPressed() {
        View focused = owner.requireView().findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
        if (owner.getParentFragment() instanceof MotionFragment) {
            ((MotionLayout) ((MotionFragment) owner.getParentFragment()).getBinding().second).transitionToStart();
        }
    }
}
