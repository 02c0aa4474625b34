// Stand-in for an internal event type of play-services-ads (the Ads SDK is not in this build).
package com.google.android.gms.internal.ads;

public final class AdEvent {
}
