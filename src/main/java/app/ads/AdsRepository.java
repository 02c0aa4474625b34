package app.ads;

import android.app.Activity;

import ads.InterstitialAdSource;

/**
 * Holds both interstitial managers and the platform that MainApplication reads from the
 * preferences. Only the platform's manager shows ads. ads and app.repository AdsRepository are
 * this class under the other names its callers use.
 */
public class AdsRepository {
    public String platform = "unity";
    public final UnityInterstitialAd adManager;
    public final InterstitialAdSource interstitialAdManager;

    public AdsRepository(UnityInterstitialAd adManager, InterstitialAdSource interstitialAdManager) {
        this.adManager = adManager;
        this.interstitialAdManager = interstitialAdManager;
    }

    public final UnityInterstitialAd getUnityAds() {
        return adManager;
    }

    public final InterstitialAdSource getAdmob() {
        return interstitialAdManager;
    }

    /** force skips the cooldown of the platform's manager. */
    public final boolean show(Activity activity, boolean force) {
        if ("admob".equals(platform)) {
            return interstitialAdManager.show(activity, force);
        }
        return adManager.show(activity, force);
    }

    public final boolean showAd(Activity activity, boolean force) {
        return show(activity, force);
    }
}
