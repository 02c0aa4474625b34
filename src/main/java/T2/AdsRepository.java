package T2;

import ads.InterstitialAdSource;

import app.ads.UnityInterstitialAd;

/** app.ads.AdsRepository under the name MainApplication uses. */
public class AdsRepository extends ads.AdsRepository {
    public AdsRepository(UnityInterstitialAd adManager, InterstitialAdSource interstitialAdManager) {
        super(adManager, interstitialAdManager);
    }
}
