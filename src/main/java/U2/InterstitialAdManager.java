package U2;

import ads.InterstitialAdSource;

/** ads.InterstitialAdManager as MainApplication configures it. */
public interface InterstitialAdManager extends InterstitialAdSource {
}
