// Stand-in for play-services-appset's request parcel (Google Play services is not in this build):
// the two optional strings of an AppSet id request, written in order.
package com.google.android.gms.appset;

import android.os.Parcel;

public final class zza {
    private final String first;
    private final String second;

    public zza(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(first);
        parcel.writeString(second);
    }
}
