package ads;

import app.ads.UnityInterstitialAd;

/** app.ads.AdsRepository under the name the view models and PackPreviewActivity use. */
public class AdsRepository extends app.ads.AdsRepository {
    public AdsRepository(UnityInterstitialAd adManager, InterstitialAdSource interstitialAdManager) {
        super(adManager, interstitialAdManager);
    }
}
