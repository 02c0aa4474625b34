package databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * View binding of the theme dialog: the dark, day and system choices.
 */
public final class MergedBinding {
    public final LinearLayoutCompat root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public MergedBinding(LinearLayoutCompat root, View firstView, View secondView, View thirdView) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }
}
