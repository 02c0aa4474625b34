/*
 * Holds the placement ids and pacing state for one Unity interstitial placement and issues SDK
 * load and show calls. The load and show listeners are created once and call back into this
 * object. applyConfig should run first, because gameId and placementId start empty. Show pacing
 * compares the current time with timestamp plus cooldown, and the listeners move both values.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import ads.AdConfig;
import ads.BaseAdHolder;
import checks.Checks;

import com.unity3d.ads.UnityAds;

import logging.Logger;
import loggers.LoggerHolder;

public final class UnityInterstitialAd extends BaseAdHolder {
    public final Context context;
    public String gameId;
    public final UnityLoadListener loadListener;
    public String placementId;
    public final UnityShowListener showListener;

    public UnityInterstitialAd(Context context) {
        this.context = context;
        gameId = "";
        placementId = "";
        this.loadListener = new UnityLoadListener(this);
        this.showListener = new UnityShowListener(this);
    }

    public final void applyConfig(AdConfig adConfig) {
        long time;
        this.cooldown = adConfig.interval;
        // baseCooldown keeps the configured value while cooldown grows after each completed
        // show.
        this.baseCooldown = adConfig.interval;
        // With showImmediately, timestamp 0 makes the first cooldown check pass at once. Otherwise
        // the cooldown is counted from the moment the config is applied.
        if (adConfig.showImmediately) {
            time = 0;
        } else {
            time = System.currentTimeMillis();
        }
        this.timestamp = time;
        this.loading = false;
        this.gameId = adConfig.gameId;
        this.placementId = adConfig.placementId;
    }

    public final void load() {
        try {
            LoggerHolder.logger.getClass();
            Logger.info(new Object[0]);
            // retryCount is raised on every attempt, and the load listener reads it to cap
            // retries.
            this.retryCount++;
            UnityAds.load(this.placementId, this.loadListener);
        } catch (Exception unused) {
            LoggerHolder.logger.getClass();
            Logger.error(new Object[0]);
        }
    }

    public final boolean show(Activity activity, boolean force) {
        Checks.checkNotNullParameter("activity", activity);
        // Unless forced, a call inside the cooldown does not show and still returns true. For
        // example, with cooldown 30000 and timestamp 10 s ago, the elapsed 10000 is below 30000,
        // so the show is skipped.
        if (!force && System.currentTimeMillis() - this.timestamp < this.cooldown) {
            Logger logger = LoggerHolder.logger;
            System.currentTimeMillis();
            logger.getClass();
            Logger.info(new Object[0]);
            return true;
        }
        try {
            UnityAds.show(activity, this.placementId, this.showListener);
            return true;
        } catch (Exception e) {
            Logger logger2 = LoggerHolder.logger;
            logger2.getClass();
            Logger.error(new Object[0]);
            // A show that throws queues a fresh load, and the method returns false, the only path
            // that does.
            load();
            return false;
        }
    }
}
