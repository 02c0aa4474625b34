// Stand-in for an internal listener of play-services-ads (the Ads SDK is not in this build).
package com.google.android.gms.internal.ads;

public interface AdEventListener {
    void onEvent(AdEvent event);
}
