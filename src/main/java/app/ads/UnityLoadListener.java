/*
 * Handles SDK load results for a UnityInterstitialAd. A success for the current placement resets
 * its retry counter. A failure reloads unless initialization failed or the retry cap was passed.
 */
package app.ads;

import checks.Checks;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import logging.Logger;
import loggers.LoggerHolder;

import java.util.Objects;

public final class UnityLoadListener implements IUnityAdsLoadListener {
    public final UnityInterstitialAd interstitialAd;

    public UnityLoadListener(UnityInterstitialAd unityInterstitialAd) {
        this.interstitialAd = unityInterstitialAd;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        Logger logger = LoggerHolder.logger;
        logger.getClass();
        Logger.info(new Object[0]);
        UnityInterstitialAd unityInterstitialAd = this.interstitialAd;
        if (Checks.areEqual(placementId, unityInterstitialAd.placementId)) {
            unityInterstitialAd.retryCount = 0;
        }
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
        Logger logger = LoggerHolder.logger;
        UnityInterstitialAd unityInterstitialAd = this.interstitialAd;
        Objects.toString(unityAdsLoadError);
        logger.getClass();
        Logger.info(new Object[0]);
        // A failure caused by initialization is not retried here.
        if (unityAdsLoadError == UnityAds.UnityAdsLoadError.INITIALIZE_FAILED) {
            return;
        }
        // Once retryCount exceeds 10 for the current placement, it resets to 0 and loading stops
        // until something calls load again. For example, at count 11 no reload happens. Failures
        // for any other placement id always reload.
        if (unityInterstitialAd.retryCount > 10 && Checks.areEqual(placementId, unityInterstitialAd.placementId)) {
            unityInterstitialAd.retryCount = 0;
        } else {
            unityInterstitialAd.load();
        }
    }
}
