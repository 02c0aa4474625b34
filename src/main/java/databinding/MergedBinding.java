package databinding;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the theme dialog: the dark, day and system choices.
 */
public final class MergedBinding {
    public final LinearLayoutCompat root;
    public final MaterialTextView dark;
    public final MaterialTextView day;
    public final MaterialTextView system;

    public MergedBinding(LinearLayoutCompat root, MaterialTextView dark, MaterialTextView day, MaterialTextView system) {
        this.root = root;
        this.dark = dark;
        this.day = day;
        this.system = system;
    }
}
