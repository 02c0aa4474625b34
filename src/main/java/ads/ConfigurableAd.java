package ads;

/** The interface ads.InterstitialAdManager implements; it carries all of the manager's other names. */
public interface ConfigurableAd extends U2.InterstitialAdManager {
}
