// Stand-in for an internal event receiver of play-services-ads (the Ads SDK is not in this build).
package com.google.android.gms.internal.ads;

public interface AdEventReceiver {
    void onEvent(AdEvent event);
}
