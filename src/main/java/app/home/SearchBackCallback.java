package app.home;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.motion.widget.MotionLayout;

import java.util.Collections;
import java.util.List;

/**
 * Back press while the search is open: folds the search header back. Cancelling the entries of
 * cancelActions takes the callback off the dispatcher.
 */
public final class SearchBackCallback extends OnBackPressedCallback {
    public final HomeSearchFragment owner;
    public final List<Cancel> cancelActions = Collections.singletonList(this::remove);

    public SearchBackCallback(HomeSearchFragment owner) {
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
