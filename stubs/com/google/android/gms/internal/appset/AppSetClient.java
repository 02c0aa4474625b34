// Stand-in for play-services-appset's client of the AppSet id service (Google Play services is not in
// this build).
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class AppSetClient extends BaseGmsClient {
}
