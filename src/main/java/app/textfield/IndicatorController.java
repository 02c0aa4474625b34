/*
 * Takes a snapshot of a TextInputLayout's error state when constructed; the fields do not follow
 * later changes to the layout.
 */
package app.textfield;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

/** A TextInputLayout's error state, as its indicator view controller holds it. */
public final class IndicatorController {
    public final boolean errorEnabled;
    public final CharSequence errorText;
    public final AppCompatTextView errorView;

    public IndicatorController(TextInputLayout layout) {
        this.errorEnabled = layout.isErrorEnabled();
        this.errorText = layout.getError();
        // findViewById gives null when no view in the layout has this id.
        this.errorView = layout.findViewById(R.id.textinput_error);
    }
}
