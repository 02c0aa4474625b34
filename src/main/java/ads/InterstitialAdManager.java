/*
 * Loads and shows one interstitial at a time under a time-based cooldown. applyConfig sets the
 * unit id and interval, and loadAd requests an ad whose outcome arrives in the kind-0 load
 * callback. show() presents the held ad with the kind-0 dispatcher, which clears the ad and
 * reloads after it closes. The timestamp, cooldown, loading and retryCount fields inherited from
 * BaseAdHolder are shared with both callbacks.
 */
package ads;

import checks.NullChecks;

import logs.LoggerHolder;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdManager extends BaseAdHolder implements ConfigurableAd {
    public String adUnitId;
    public final Context context;
    public final InterstitialLoadCallback loadCallback;
    public InterstitialAd interstitialAd;
    public final FullScreenCallbackDispatcher showCallback;

    public InterstitialAdManager(Context context) {
        this.context = context;
        this.adUnitId = "";
        this.loadCallback = new InterstitialLoadCallback(this, 0);
        this.showCallback = new FullScreenCallbackDispatcher(this, 0);
    }

    @Override
    public final void applyConfig(AdConfig adConfig) {
        long cooldownMillis = adConfig.interval;
        this.baseCooldown = cooldownMillis;
        this.cooldown = cooldownMillis;
        // A timestamp of 0 lets the first show() pass the cooldown check at once; otherwise the
        // first interval runs from now.
        this.timestamp = adConfig.showImmediately ? 0L : System.currentTimeMillis();
        this.loading = false;
        this.adUnitId = adConfig.adUnitId;
    }

    public final void loadAd() {
        try {
            LoggerHolder.logger.log(new Object[0]);
            // With an empty unit id nothing is requested, and retryCount and loading stay
            // unchanged.
            if (this.adUnitId.length() == 0) {
                return;
            }
            // Counted per attempt and reset on success; the load callback stops retrying once it
            // exceeds 10.
            this.retryCount++;
            AdRequest adRequest = new AdRequest.Builder().build();
            NullChecks.checkValueNotNull("build(...)", adRequest);
            this.loading = true;
            InterstitialAd.load(this.context, this.adUnitId, adRequest, this.loadCallback);
        } catch (Exception e) {
            LoggerHolder.logger.logError(new Object[0]);
        }
    }

    /** Like UnityInterstitialAd.show: force skips the cooldown; with no ad loaded, a load starts. */
    @Override
    public final boolean show(Activity activity, boolean force) {
        // While still cooling down this returns true even though nothing was shown.
        if (!force && System.currentTimeMillis() - this.timestamp < this.cooldown) {
            return true;
        }
        InterstitialAd ad = this.interstitialAd;
        if (ad == null) {
            if (!this.loading) {
                loadAd();
            }
            return false;
        }
        ad.setFullScreenContentCallback(this.showCallback);
        ad.show(activity);
        return true;
    }

}
