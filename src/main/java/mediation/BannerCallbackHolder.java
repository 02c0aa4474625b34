package mediation;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import listeners.AdLoadListener;

/**
 * A mediated ad's callbacks: the events go to callback, a loaded ad is kept in adHolder and gets
 * fullScreenCallback, and listener hears of the load. The other holders are this class by other names.
 */
public class BannerCallbackHolder {
    public AdEventCallback callback;
    public FullScreenContentCallback fullScreenCallback;
    public BannerCallbackHolder adHolder = this;
    public InterstitialAd loadedAd;
    public AdLoadListener listener;
}
