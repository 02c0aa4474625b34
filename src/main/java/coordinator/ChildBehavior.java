package coordinator;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** CoordinatorLayout's Behavior for any child view. */
public abstract class ChildBehavior extends CoordinatorLayout.Behavior<View> {
}
