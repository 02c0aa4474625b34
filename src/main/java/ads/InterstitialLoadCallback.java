/*
 * Receives interstitial load results and applies them to a target picked by kind: 0 updates an
 * InterstitialAdManager, 1 a BannerCallbackHolder, and any other value an AppOpenCallbackHolder.
 * The SDK calls onAdLoaded, which passes every kind to handleAdLoaded. Failures go to
 * onAdFailedToLoad, where kind 0 retries and the holders only report the error code and text.
 */
package ads;

import mediation.BannerCallbackHolder;

import fullscreen.AppOpenCallbackHolder;

import logs.LoggerHolder;

import checks.NullChecks;

import listeners.AdLoadListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int kind;
    public final Object target;

    public InterstitialLoadCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void handleAdLoaded(InterstitialAd interstitialAd) {
        switch (this.kind) {
            case 0:
                // Kind 0 stores the ad without attaching a content callback; show() attaches the
                // dispatcher just before presenting.
                NullChecks.checkParameterNotNull("interstitialAd", interstitialAd);
                LoggerHolder.logger.log(new Object[0]);
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                // Clearing loading lets a later show() start a new load once this ad is used up.
                interstitialAdManager.loading = false;
                interstitialAdManager.interstitialAd = interstitialAd;
                // Success resets the retry budget, so later failures get a full set of attempts.
                interstitialAdManager.retryCount = 0;
                return;
            case 1:
                super.onAdLoaded(interstitialAd);
                // For holders the order is: notify the callback, attach the holder's full-screen
                // callback, store the ad in its adHolder, then tell the listener, which is skipped
                // when null.
                BannerCallbackHolder bannerCallbackHolder = (BannerCallbackHolder) this.target;
                bannerCallbackHolder.callback.onAdLoaded();
                interstitialAd.setFullScreenContentCallback(bannerCallbackHolder.fullScreenCallback);
                bannerCallbackHolder.adHolder.loadedAd = interstitialAd;
                AdLoadListener adLoadListener = bannerCallbackHolder.listener;
                if (adLoadListener != null) {
                    adLoadListener.onAdLoaded();
                    return;
                }
                return;
            default:
                super.onAdLoaded(interstitialAd);
                AppOpenCallbackHolder appOpenCallbackHolder = (AppOpenCallbackHolder) this.target;
                appOpenCallbackHolder.callback.onAdLoaded();
                interstitialAd.setFullScreenContentCallback(appOpenCallbackHolder.fullScreenCallback);
                appOpenCallbackHolder.adHolder.loadedAd = interstitialAd;
                AdLoadListener adLoadListener2 = appOpenCallbackHolder.listener;
                if (adLoadListener2 != null) {
                    adLoadListener2.onAdLoaded();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.kind) {
            case 0:
                NullChecks.checkParameterNotNull("adError", loadAdError);
                loadAdError.toString();
                LoggerHolder.logger.log(new Object[0]);
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                interstitialAdManager.loading = false;
                interstitialAdManager.interstitialAd = null;
                // Because loadAd increments retryCount before each request, a chain starting from
                // 0 makes 11 requests: the 11th failure sees 11 > 10, resets the count and stops
                // without loading again.
                if (interstitialAdManager.retryCount > 10) {
                    interstitialAdManager.retryCount = 0;
                    return;
                } else {
                    // Retries immediately, with no delay between attempts.
                    interstitialAdManager.loadAd();
                    return;
                }
            case 1:
                super.onAdFailedToLoad(loadAdError);
                ((BannerCallbackHolder) this.target).callback.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                return;
            default:
                super.onAdFailedToLoad(loadAdError);
                ((AppOpenCallbackHolder) this.target).callback.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.kind) {
            case 0:
                handleAdLoaded(interstitialAd);
                return;
            case 1:
                handleAdLoaded(interstitialAd);
                return;
            default:
                handleAdLoaded(interstitialAd);
                return;
        }
    }
}
