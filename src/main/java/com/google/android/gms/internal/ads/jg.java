package com.google.android.gms.internal.ads;

import androidx.lifecycle.SavedStateHandle;

/** Small calls that R8 merged into this class: a saved-state live data's detach, a string join. */
public final class jg {
    private jg() {
    }

    /** Detaches a live data removed from a SavedStateHandle, so it no longer writes to the handle. */
    public static void s(Object removed) {
        if (removed instanceof SavedStateHandle.SavingStateLiveData) {
            ((SavedStateHandle.SavingStateLiveData<?>) removed).detach();
        }
    }

    public static String l(String first, String second, String third) {
        return first + second + third;
    }
}
