/*
 * Records the settings page's views once, in the constructor, and keeps no state of its own. Every
 * row is a LinearLayoutCompat, so the switch is the only view here that holds a value a caller
 * reads or sets.
 */
package databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * View binding of the settings page (layout fragment_setting): its rows, the animated-preview
 * switch and the two row groups.
 */
public final class FragmentSettingBinding {
    public final NestedScrollView root;
    public final LinearLayoutCompat about;
    public final LinearLayoutCompat animatedPreview;
    /**
     * Kept apart from the animatedPreview row, so the checked state is read from this field and
     * not from the row.
     */
    public final MaterialSwitch animatedSwitch;
    public final LinearLayoutCompat firstGroup;
    public final LinearLayoutCompat moreApp;
    public final LinearLayoutCompat privacyPolicy;
    public final LinearLayoutCompat rate;
    public final LinearLayoutCompat secondGroup;
    public final LinearLayoutCompat share;
    public final LinearLayoutCompat theme;

    /**
     * Nine of the eleven parameters are LinearLayoutCompat, so the compiler cannot catch two
     * swapped rows; the arguments must follow the field order exactly.
     */
    public FragmentSettingBinding(NestedScrollView root, LinearLayoutCompat about, LinearLayoutCompat animatedPreview,
            MaterialSwitch animatedSwitch, LinearLayoutCompat firstGroup, LinearLayoutCompat moreApp,
            LinearLayoutCompat privacyPolicy, LinearLayoutCompat rate, LinearLayoutCompat secondGroup,
            LinearLayoutCompat share, LinearLayoutCompat theme) {
        this.root = root;
        this.about = about;
        this.animatedPreview = animatedPreview;
        this.animatedSwitch = animatedSwitch;
        this.firstGroup = firstGroup;
        this.moreApp = moreApp;
        this.privacyPolicy = privacyPolicy;
        this.rate = rate;
        this.secondGroup = secondGroup;
        this.share = share;
        this.theme = theme;
    }
}
