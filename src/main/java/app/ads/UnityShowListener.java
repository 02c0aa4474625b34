/*
 * Moves the pacing state of a UnityInterstitialAd as a show proceeds. Start and click restamp
 * timestamp so the cooldown counts from then. Completion also lengthens the cooldown and preloads
 * the next ad, and failure only requests a new load.
 */
package app.ads;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import logging.Logger;
import loggers.LoggerHolder;

import java.util.Objects;

public final class UnityShowListener implements IUnityAdsShowListener {
    public final UnityInterstitialAd interstitialAd;

    public UnityShowListener(UnityInterstitialAd unityInterstitialAd) {
        this.interstitialAd = unityInterstitialAd;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
        Logger logger = LoggerHolder.logger;
        logger.getClass();
        Logger.info(new Object[0]);
        this.interstitialAd.timestamp = System.currentTimeMillis();
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        Logger logger = LoggerHolder.logger;
        Objects.toString(unityAdsShowCompletionState);
        logger.getClass();
        Logger.info(new Object[0]);
        UnityInterstitialAd unityInterstitialAd = this.interstitialAd;
        unityInterstitialAd.timestamp = System.currentTimeMillis();
        // Each completed show adds one minute. For example, a base of 30000 ms grows to 90000
        // after one show and to 150000 after two, until applyConfig resets it to the configured
        // interval.
        unityInterstitialAd.cooldown += 60000;
        unityInterstitialAd.load();
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
        Logger logger = LoggerHolder.logger;
        Objects.toString(unityAdsShowError);
        logger.getClass();
        Logger.info(new Object[0]);
        // A failed show leaves timestamp and cooldown untouched, so the next show attempt is paced
        // as before.
        this.interstitialAd.load();
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        Logger logger = LoggerHolder.logger;
        logger.getClass();
        Logger.info(new Object[0]);
        this.interstitialAd.timestamp = System.currentTimeMillis();
    }
}
