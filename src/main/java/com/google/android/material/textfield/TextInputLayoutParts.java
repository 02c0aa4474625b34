package com.google.android.material.textfield;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** The TextInputLayout state that its accessibility delegate reads and that has no public getter. */
public final class TextInputLayoutParts {
    private TextInputLayoutParts() {
    }

    public static boolean isHintExpanded(TextInputLayout layout) {
        return layout.isHintExpanded();
    }

    public static CharSequence getCounterOverflowDescription(TextInputLayout layout) {
        return layout.getCounterOverflowDescription();
    }

    /** The end icon's delegate; the end icon sits in a frame inside the end layout. */
    public static EndIcon endIconDelegate(TextInputLayout layout) {
        return new EndIcon(((EndCompoundLayout) layout.getEndIconView().getParent().getParent()).getEndIconDelegate());
    }

    public static final class EndIcon {
        private final EndIconDelegate delegate;

        EndIcon(EndIconDelegate delegate) {
            this.delegate = delegate;
        }

        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            delegate.onInitializeAccessibilityNodeInfo(host, info);
        }

        public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            delegate.onPopulateAccessibilityEvent(host, event);
        }
    }
}
