package ads;

import android.app.Activity;

/** The AdMob manager as AdsRepository holds it. ConfigurableAd extends it. */
public interface InterstitialAdSource {
    void applyConfig(AdConfig adConfig);

    boolean show(Activity activity, boolean force);
}
