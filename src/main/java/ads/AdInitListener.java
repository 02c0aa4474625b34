/*
 * Bridges ad SDK initialization to the first interstitial load: when initialization completes it
 * logs the adapter status and asks the owning manager to load.
 */
package ads;

import checks.NullChecks;

import logs.LoggerHolder;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Objects;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final InterstitialAdManager owner;

    public AdInitListener(InterstitialAdManager interstitialAdManager) {
        this.owner = interstitialAdManager;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        NullChecks.checkParameterNotNull("this$0", this.owner);
        NullChecks.checkParameterNotNull("it", initializationStatus);
        Objects.toString(initializationStatus.getAdapterStatusMap());
        LoggerHolder.logger.log(new Object[0]);
        // Starts the first load; with an empty ad unit id the manager returns without requesting
        // anything.
        this.owner.loadAd();
    }
}
