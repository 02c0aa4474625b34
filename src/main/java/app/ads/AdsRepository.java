package app.ads;

import ads.InterstitialAdSource;

/** ads.AdsRepository under the name PackEventCollector uses. */
public class AdsRepository extends ads.AdsRepository {
    public AdsRepository(UnityInterstitialAd adManager, InterstitialAdSource interstitialAdManager) {
        super(adManager, interstitialAdManager);
    }
}
