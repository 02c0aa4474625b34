package mediation;

/** The ad events the mediation holders forward, with errors as code and message. */
public interface AdEventCallback {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);

    void onAdOpened();

    void onAdImpression();

    void onAdClicked();

    void onAdClosed();

    void onAdFailedToShow(int code, String message);
}
