// Stand-in for an internal listener of play-services-ads (the Ads SDK is not in this build): b hears an event.
package com.google.android.gms.internal.ads;

public interface l2_2 {
    void b(n2_2 event);
}
