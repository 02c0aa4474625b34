// Plain stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not on the class
// path. Initialization has no mediation adapters to start, so it completes at once with an empty
// adapter status map.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(Collections::emptyMap);
    }
}
