package app.repository;

import ads.InterstitialAdSource;

import app.ads.UnityInterstitialAd;

/** app.ads.AdsRepository as SingletonSwitchProvider builds it, castable to each of its other names. */
public final class AdsRepository extends ads.AdsRepository {
    public AdsRepository(UnityInterstitialAd adManager, InterstitialAdSource interstitialAdManager) {
        super(adManager, interstitialAdManager);
    }
}
