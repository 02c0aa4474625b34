/*
 * Routes full-screen ad lifecycle events to one of several targets, chosen by the kind code fixed
 * at construction: 0 drives an InterstitialAdManager directly, 1 a BannerCallbackHolder, 2 a
 * NativeCallbackHolder, 3 an AppOpenCallbackHolder, and 4 or any other value a
 * RewardCallbackHolder. For the holders, each event is forwarded to the holder's callback. For the
 * interstitial manager, dismissal and show failure clear the spent ad, restart the cooldown clock
 * and load the next ad. Every handler first calls the base implementation.
 */
package ads;

import mediation.BannerCallbackHolder;
import mediation.NativeCallbackHolder;

import fullscreen.AppOpenCallbackHolder;
import fullscreen.RewardCallbackHolder;

import checks.NullChecks;

import logs.LoggerHolder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallbackDispatcher extends FullScreenContentCallback {
    /**
     * Selects the branch in every handler; target must be of the type this kind expects, otherwise
     * the cast throws ClassCastException at the first event.
     */
    public final int kind;
    public final Object target;

    public FullScreenCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdClicked() {
        // Clicks reach a callback only for kinds 3 and 4; kinds 0 to 2 and unknown kinds stop
        // after the base call, with kind 0 also logging.
        switch (this.kind) {
            case 0:
                super.onAdClicked();
                LoggerHolder.logger.log(new Object[0]);
                return;
            case 1:
                super.onAdClicked();
                return;
            case 2:
                super.onAdClicked();
                return;
            case 3:
                super.onAdClicked();
                ((AppOpenCallbackHolder) this.target).callback.onAdClicked();
                return;
            case 4:
                super.onAdClicked();
                ((RewardCallbackHolder) this.target).callback.onAdClicked();
                return;
            default:
                super.onAdClicked();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                super.onAdDismissedFullScreenContent();
                LoggerHolder.logger.log(new Object[0]);
                // A dismissed interstitial is not shown again, so the reference is dropped before
                // reloading; show() then sees null until the new load arrives.
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                interstitialAdManager.interstitialAd = null;
                interstitialAdManager.timestamp = System.currentTimeMillis();
                // Each dismissal lengthens the wait by one minute: from a 30000 ms interval, two
                // dismissals give 150000 ms, until applyConfig resets it.
                interstitialAdManager.cooldown += 60000;
                interstitialAdManager.loadAd();
                return;
            case 1:
                super.onAdDismissedFullScreenContent();
                ((BannerCallbackHolder) this.target).callback.onAdClosed();
                return;
            case 2:
                super.onAdDismissedFullScreenContent();
                ((NativeCallbackHolder) this.target).callback.onAdClosed();
                return;
            case 3:
                super.onAdDismissedFullScreenContent();
                ((AppOpenCallbackHolder) this.target).callback.onAdClosed();
                return;
            // Kind 4 and any unlisted kind land here and are treated as a reward holder.
            default:
                super.onAdDismissedFullScreenContent();
                ((RewardCallbackHolder) this.target).callback.onAdClosed();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only kind 0 null-checks the error; the other branches call getCode() on it directly.
        switch (this.kind) {
            case 0:
                NullChecks.checkParameterNotNull("p0", adError);
                super.onAdFailedToShowFullScreenContent(adError);
                adError.toString();
                LoggerHolder.logger.log(new Object[0]);
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                interstitialAdManager.interstitialAd = null;
                // Unlike dismissal, a failed show restarts the clock but leaves the cooldown
                // length unchanged.
                interstitialAdManager.timestamp = System.currentTimeMillis();
                interstitialAdManager.loadAd();
                return;
            case 1:
                super.onAdFailedToShowFullScreenContent(adError);
                ((BannerCallbackHolder) this.target).callback.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 2:
                super.onAdFailedToShowFullScreenContent(adError);
                ((NativeCallbackHolder) this.target).callback.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 3:
                super.onAdFailedToShowFullScreenContent(adError);
                ((AppOpenCallbackHolder) this.target).callback.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                ((RewardCallbackHolder) this.target).callback.onAdFailedToShow(adError.getCode(), adError.toString());
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.kind) {
            case 0:
                super.onAdImpression();
                LoggerHolder.logger.log(new Object[0]);
                return;
            case 1:
                super.onAdImpression();
                ((BannerCallbackHolder) this.target).callback.onAdImpression();
                return;
            case 2:
                super.onAdImpression();
                ((NativeCallbackHolder) this.target).callback.onAdImpression();
                return;
            case 3:
                super.onAdImpression();
                ((AppOpenCallbackHolder) this.target).callback.onAdImpression();
                return;
            default:
                super.onAdImpression();
                ((RewardCallbackHolder) this.target).callback.onAdImpression();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                super.onAdShowedFullScreenContent();
                LoggerHolder.logger.log(new Object[0]);
                ((InterstitialAdManager) this.target).timestamp = System.currentTimeMillis();
                return;
            case 1:
                super.onAdShowedFullScreenContent();
                ((BannerCallbackHolder) this.target).callback.onAdOpened();
                return;
            case 2:
                super.onAdShowedFullScreenContent();
                ((NativeCallbackHolder) this.target).callback.onAdOpened();
                return;
            case 3:
                super.onAdShowedFullScreenContent();
                ((AppOpenCallbackHolder) this.target).callback.onAdOpened();
                return;
            default:
                super.onAdShowedFullScreenContent();
                ((RewardCallbackHolder) this.target).callback.onAdOpened();
        }
    }
}
