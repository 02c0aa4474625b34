package app.textfield;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

/** A TextInputLayout's start views: the prefix text and the start icon. */
public final class StartLayout {
    public final TextView prefixView;
    public final View iconView;

    public StartLayout(TextInputLayout layout) {
        this.prefixView = layout.getPrefixTextView();
        this.iconView = layout.findViewById(R.id.text_input_start_icon);
    }
}
