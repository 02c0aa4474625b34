// Stand-in for an internal event receiver of play-services-ads (the Ads SDK is not in this build): b takes an event.
package com.google.android.gms.internal.ads;

public interface ke {
    void b(n2_2 event);
}
