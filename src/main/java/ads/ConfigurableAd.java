package ads;

/** The interface ads.InterstitialAdManager implements. */
public interface ConfigurableAd extends InterstitialAdSource {
}
