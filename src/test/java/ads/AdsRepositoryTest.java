/*
 * Robolectric tests of AdsRepository over a Unity interstitial manager and an AdMob interstitial
 * manager, both built on one activity's application. Each test first runs start, which configures
 * both managers from a single AdConfig and then initializes both SDKs, so ads load before any
 * show. The tests then read cooldowns, timestamps, loaded ads and retry counts straight from the
 * managers' fields. tearDown resets the static failingLoads counters, because they outlive a test.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import app.ads.UnityInitListener;
import app.ads.UnityInterstitialAd;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The managers joined as the app joins them: configured, SDKs started, shown through AdsRepository. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsRepositoryTest {
    private Activity activity;
    private UnityInterstitialAd unity;
    private InterstitialAdManager admob;
    private AdsRepository repository;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).get();
        unity = new UnityInterstitialAd(activity.getApplication());
        admob = new InterstitialAdManager(activity.getApplication());
        repository = new app.repository.AdsRepository(unity, admob);
    }

    @After
    public void tearDown() {
        UnityAds.failingLoads = 0;
        InterstitialAd.failingLoads = 0;
    }

    /** What MainApplication and HomeActivity do: configure both managers, then start both SDKs. */
    private void start(String platform, boolean showAdsFirst) {
        // Every assertion below reads 120000 as the cooldown of a manager that has not yet shown
        // an ad; showAdsFirst decides whether the first call may show straight away.
        AdConfig config = new AdConfig(platform, "0000000", "Interstitial_Android", "ca-app-pub-0/1", 120000L, showAdsFirst);
        // showAd picks a manager by this platform, so it must be set before any show: "unity"
        // leaves AdMob's cooldown at 120000.
        repository.platform = platform;
        unity.applyConfig(config);
        ((InterstitialAdManager) repository.interstitialAdManager).applyConfig(config);
        // The SDKs start only after both configs are applied; the AdMob test finds an ad already
        // loaded as soon as start returns.
        UnityAds.initialize(unity.context, unity.gameId, false, new UnityInitListener(unity));
        MobileAds.initialize(admob.context, new AdInitListener(admob));
    }

    @Test
    public void unityShowsFirstThenWaitsForTheCooldownUnlessForced() {
        start("unity", true);
        repository.showAd(activity, false);
        // Shown and closed: the cooldown grew by a minute.
        assertEquals(180000L, unity.cooldown);
        // Unforced and inside the new cooldown, nothing is shown, so the cooldown stays at 180000.
        repository.showAd(activity, false);
        assertEquals(180000L, unity.cooldown);
        // Forced, it shows the ad loaded after the close.
        repository.showAd(activity, true);
        // 180000 + 60000 = 240000, one more minute for the forced show.
        assertEquals(240000L, unity.cooldown);
        assertEquals(120000L, admob.cooldown);
    }

    @Test
    public void admobWaitsWithoutShowFirstThenShowsAndReloads() {
        start("admob", false);
        // This is the ad that loaded during start; the later assertSame and assertNotSame compare
        // against it.
        InterstitialAd first = admob.interstitialAd;
        assertNotNull(first);
        repository.showAd(activity, false);
        // Without showAdsFirst, and inside the cooldown, the loaded ad stays unshown and in place.
        assertSame(first, admob.interstitialAd);
        assertEquals(120000L, admob.cooldown);
        // Once the cooldown has passed, the ad is shown, closed and replaced.
        admob.timestamp -= 120000L;
        repository.showAd(activity, false);
        assertEquals(180000L, admob.cooldown);
        assertNotNull(admob.interstitialAd);
        assertNotSame(first, admob.interstitialAd);
        assertEquals(120000L, unity.cooldown);
    }

    @Test
    public void failedLoadsRetryElevenRequestsThenStop() {
        // Fifty failures are queued for each SDK, more than the managers will ever request.
        UnityAds.failingLoads = 50;
        InterstitialAd.failingLoads = 50;
        start("unity", true);
        // 50 − 39 = 11 failed requests per SDK, after which loading stops with retryCount back at
        // 0 and no AdMob ad.
        assertEquals(39, UnityAds.failingLoads);
        assertEquals(39, InterstitialAd.failingLoads);
        assertEquals(0, unity.retryCount);
        assertEquals(0, admob.retryCount);
        assertNull(admob.interstitialAd);
    }
}
