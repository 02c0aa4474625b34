/*
 * Receives the ads SDK's initialization result for one UnityInterstitialAd. Success logs and
 * starts the first load, while failure only logs a warning and does not retry.
 */
package app.ads;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import logging.Logger;
import loggers.LoggerHolder;

import java.util.Objects;

public final class UnityInitListener implements IUnityAdsInitializationListener {
    public final UnityInterstitialAd interstitialAd;

    public UnityInitListener(UnityInterstitialAd unityInterstitialAd) {
        this.interstitialAd = unityInterstitialAd;
    }

    @Override // com.unity3d.ads.IUnityAdsInitializationListener
    public final void onInitializationComplete() {
        Logger logger = LoggerHolder.logger;
        logger.getClass();
        Logger.info(new Object[0]);
        // The first load is requested here, after the SDK reports initialization complete, and not
        // before.
        this.interstitialAd.load();
    }

    @Override // com.unity3d.ads.IUnityAdsInitializationListener
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {
        Logger logger = LoggerHolder.logger;
        Objects.toString(unityAdsInitializationError);
        logger.getClass();
        Logger.warn(new Object[0]);
    }
}
