// Plain stand-in for the Google Mobile Ads SDK: the state of the mediation adapters after initialize.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, ?> getAdapterStatusMap();
}
