/*
 * Each callback first runs the base handling, through originalDelegate or super, and then adds
 * state read from the target view. Mode 0 reports a toggle-group button's position among the
 * group's visible buttons. Modes 1 and 2 copy checkable state. The TextInputLayout branch builds
 * text, hint, error and length info, and then lets the layout's end icon delegate adjust both the
 * node and the events. That branch is the default in onInitializeAccessibilityNodeInfo, but
 * onPopulateAccessibilityEvent forwards to the end icon delegate only when mode is exactly 3.
 */
package app.button;

import app.textfield.IndicatorController;
import app.textfield.StartLayout;

import app.accessibility.AccessibilityDelegateBase;

import app.nodeinfo.CollectionItem;
import app.nodeinfo.NodeInfo;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputLayoutParts;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Accessibility delegate shared by several views. The mode selects the target: 0 a
 * MaterialButtonToggleGroup, 1 a CheckableImageButton, 2 a NavigationMenuItemView, otherwise a
 * TextInputLayout.
 */
public final class ViewAccessibilityDelegate extends AccessibilityDelegateBase {
    /**
     * The target is cast to the type that the mode implies, so pairing a view with the wrong mode
     * throws ClassCastException on the first callback.
     */
    public final View target;
    public final int mode;

    /**
     * Mode 3 is the value that both the node-info default branch and the event-population branch
     * accept for TextInputLayout.
     */
    public ViewAccessibilityDelegate(TextInputLayout target) {
        this.mode = 3;
        this.target = target;
    }

    public ViewAccessibilityDelegate(View target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(
            View host, final NodeInfo info
    ) {
        final AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        switch (this.mode) {
            case 0:
                originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                // -1 is reported when the host is not a MaterialButton or is not a child of the
                // group.
                int index = -1;
                MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) target;
                if (host instanceof MaterialButton) {
                    // Only MaterialButton children that are not GONE and come before the host
                    // raise the position, so hidden buttons leave no gaps. For children A
                    // (visible), B (GONE), C with host C, the position is 1.
                    int position = 0;
                    for (int i = 0; i < toggleGroup.getChildCount(); i++) {
                        if (toggleGroup.getChildAt(i) == host) {
                            // The node gets the host's position as its column and the host's
                            // checked state, and returns at once so the fallback below does not
                            // overwrite it.
                            info.setCollectionItemInfo(
                                    CollectionItem.obtain(0, 1, position, 1,
                                            ((MaterialButton) host).isChecked()));
                            return;
                        }
                        if ((toggleGroup.getChildAt(i) instanceof MaterialButton)
                            && toggleGroup.getChildAt(i).getVisibility() != View.GONE)
                        {
                            position++;
                        }
                    }
                }
                // This fallback is reached only when the loop found no match.
                info.setCollectionItemInfo(
                        CollectionItem.obtain(0, 1, index, 1,
                                ((MaterialButton) host).isChecked()));
                return;
            case 1:
                originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                CheckableImageButton checkableImageButton = (CheckableImageButton) target;
                nodeInfo.setCheckable(checkableImageButton.isCheckable());
                nodeInfo.setChecked(checkableImageButton.isChecked());
                return;
            case 2:
                originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                // Only checkability is copied from the menu item; checked state is left as the
                // base delegate set it.
                nodeInfo.setCheckable(((NavigationMenuItemView) target).getItemData().isCheckable());
                return;
            default:
                originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                TextInputLayout textInputLayout = (TextInputLayout) target;
                EditText editText = textInputLayout.getEditText();
                // The field's current text is the preferred spoken content; a missing EditText
                // counts as empty.
                CharSequence editTextContentDescription =
                        editText != null ? editText.getText() : null;
                CharSequence hintText =
                        textInputLayout.isHintEnabled() ? textInputLayout.getHint() : null;
                IndicatorController indicatorViewController = new IndicatorController(textInputLayout);
                // The error counts only while errorEnabled is set, so stale error text is ignored.
                CharSequence error = indicatorViewController.errorEnabled ? indicatorViewController.errorText : null;
                CharSequence placeholderText =
                        textInputLayout.getPlaceholderText();
                int counterMaxLength = textInputLayout.getCounterMaxLength();
                // The counter's content description is used only while an overflow description
                // exists and the counter view is present.
                boolean showCounter = TextInputLayoutParts.getCounterOverflowDescription(textInputLayout) != null;
                View counterView = textInputLayout.findViewById(com.google.android.material.R.id.textinput_counter);
                CharSequence counterDescription =
                        showCounter && counterView != null ? counterView.getContentDescription() : null;
                boolean hasText = !TextUtils.isEmpty(editTextContentDescription);
                boolean hasHint = !TextUtils.isEmpty(hintText);
                // This is true while the hint is not expanded, and only then is the placeholder
                // appended to the hint.
                boolean hintEnabled = !TextInputLayoutParts.isHintExpanded(textInputLayout);
                boolean hasError = !TextUtils.isEmpty(error);
                boolean accessibilityDuplicateText = false;
                boolean hasErrorOrCounter = hasError || !TextUtils.isEmpty(counterDescription);
                // An empty string stands for a missing hint, so the later isEmpty checks cover
                // both cases.
                String hintStr = hasHint ? hintText.toString() : "";
                StartLayout startLayout = new StartLayout(textInputLayout);
                // A shown prefix is labelled by this node and traversed before it; otherwise the
                // start icon is traversed before it.
                if (startLayout.prefixView.getVisibility() == View.VISIBLE) {
                    nodeInfo.setLabelFor(startLayout.prefixView);
                    nodeInfo.setTraversalAfter(startLayout.prefixView);
                } else {
                    nodeInfo.setTraversalAfter(startLayout.iconView);
                }
                // Text priority is typed text, then the hint, then the placeholder. With an empty
                // field, hint "Email", placeholder "Required" and a collapsed hint, the text
                // becomes "Email, Required".
                if (hasText) {
                    info.setText(editTextContentDescription);
                } else if (!TextUtils.isEmpty(hintStr)) {
                    info.setText(hintStr);
                    if (hintEnabled && placeholderText != null) {
                        info.setText(hintStr + ", " + placeholderText);
                    }
                } else if (placeholderText != null) {
                    info.setText(placeholderText);
                }
                // From O onward the hint goes to its own field. Below O it is folded into the
                // text, after any typed text, for example "abc, Email", which replaces the text
                // chosen above.
                if (!TextUtils.isEmpty(hintStr)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        info.setHintText(hintStr);
                    } else {
                        if (hasText) {
                            hintStr = editTextContentDescription + ", " + hintStr;
                        }
                        info.setText(hintStr);
                    }

                    // The hint counts as shown while the field is empty.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        nodeInfo.setShowingHintText(!hasText);
                    } else {
                        info.setBooleanProperty(4, !hasText);
                    }
                }
                // A max length is reported only when the text length equals counterMaxLength
                // exactly. With a limit of 10, a 10-character text reports 10 and a 9-character
                // text reports -1.
                nodeInfo.setMaxTextLength(
                        editTextContentDescription != null && editTextContentDescription.length() == counterMaxLength
                                ? counterMaxLength
                                : -1);
                // An error takes precedence over the counter description; the flag only records
                // which of the two was chosen.
                if (hasErrorOrCounter) {
                    if (hasError) {
                        accessibilityDuplicateText = true;
                    }
                    nodeInfo.setError(accessibilityDuplicateText ? error : counterDescription);
                }
                AppCompatTextView errorTextView = indicatorViewController.errorView;
                if (errorTextView != null) {
                    // A node keeps a single labelled view, so this call replaces the prefix label
                    // set earlier whenever an error view exists.
                    nodeInfo.setLabelFor(errorTextView);
                }
                // The end icon delegate runs last, so it can override any field set above.
                TextInputLayoutParts
                        .endIconDelegate(textInputLayout)
                        .onInitializeAccessibilityNodeInfo(host, info);
                return;
        }
    }

    @Override
    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        switch (this.mode)
        {
            // Only mode 3 adds end icon handling after the base population; every other mode gets
            // the base behaviour alone.
            case 3:
                super.onPopulateAccessibilityEvent(view, event);
                TextInputLayoutParts
                        .endIconDelegate((TextInputLayout)this.target)
                        .onPopulateAccessibilityEvent(view, event);
                break;
            default:
                super.onPopulateAccessibilityEvent(view, event);
                break;
        }

    }

    @Override
    public void onInitializeAccessibilityEvent(
            View host, AccessibilityEvent event
    ) {
        switch (this.mode) {
            // Checkable image buttons also mark the event itself as checked, matching the node
            // state set for mode 1.
            case 1:
                super.onInitializeAccessibilityEvent(host, event);
                CheckableImageButton checkableImageButton = (CheckableImageButton) target;
                event.setChecked(checkableImageButton.isChecked());
                break;
            default:
                super.onInitializeAccessibilityEvent(host, event);
                break;
        }
    }
}
