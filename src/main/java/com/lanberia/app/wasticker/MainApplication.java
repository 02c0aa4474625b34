/*
 * Application entry point that pulls three repositories out of the dependency component the first
 * time onCreate runs. It then applies the saved night-mode setting and builds an AdConfig from
 * stored preferences plus two string resources. That config goes to both ad managers in
 * AdsRepository. Everything read here comes from DataRepository's preferences, so injection has to
 * finish before any of the reads.
 */
package com.lanberia.app.wasticker;

import log.LoggerHolder;
import logging.Logger;

import ads.AdConfig;
import ads.InterstitialAdManager;

import app.ads.AdsRepository;

import app.config.ConfigRepository;

import com.lanberia.app.data.DataRepository;
import com.lanberia.app.data.PreferencesHolder;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.di.ApplicationInjector;
import app.di.DisplayMetricsHolder;
import app.di.SingletonComponent;

import androidx.appcompat.app.AppCompatDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class MainApplication extends Application implements GeneratedComponentManager<Object> {
    public ConfigRepository configRepository;
    public AdsRepository adsRepository;
    public DataRepository dataRepository;
    /**
     * Created when the field is initialised, before onCreate, so generatedComponent can be called
     * as soon as the application object exists.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new DisplayMetricsHolder(this, 28));

    /**
     * Throws instead of returning null when called before onCreate has injected the repository.
     */
    public final DataRepository getDataRepository() {
        DataRepository dataRepository = this.dataRepository;
        if (dataRepository != null) {
            return dataRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataRepository");
        throw null;
    }

    /**
     * Guards the injection block so a second onCreate call keeps the instances already fetched.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!this.injected) {
            this.injected = true;
            // Each provider is asked once here, and its instance is kept in a field for the rest
            // of the process.
            ApplicationInjector entryPoint = (ApplicationInjector) this.componentManager.generatedComponent();
            this.configRepository = (ConfigRepository) ((SingletonComponent) entryPoint).configRepositoryProvider.get();
            this.adsRepository = (AdsRepository) ((SingletonComponent) entryPoint).adsRepositoryProvider.get();
            this.dataRepository = (DataRepository) ((SingletonComponent) entryPoint).localDataSourceProvider.get();
        }
        super.onCreate();
        // Throws if injection did not set the config repository.
        if (configRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configRepository");
            throw null;
        }
        // A missing "theme" key gives -1, AppCompatDelegate's follow-system mode.
        AppCompatDelegate.setDefaultNightMode(((PreferencesHolder) getDataRepository()).getPreferences().getInt("theme", -1));
        String adsPlatform = "unity";
        // Falls back to "unity" when nothing is stored or the stored value is null.
        String savedPlatform = ((PreferencesHolder) getDataRepository()).getPreferences().getString("ads_platform", adsPlatform);
        if (savedPlatform != null) {
            adsPlatform = savedPlatform;
        }
        // The two Unity ids come from string resources rather than preferences, so they are fixed
        // for each build.
        String primaryAdsId = getString(R.string.unity_game_id);
        Intrinsics.checkNotNullExpressionValue(primaryAdsId, "getString(...)");
        String secondaryAdsId = getString(R.string.unity_placement_id);
        Intrinsics.checkNotNullExpressionValue(secondaryAdsId, "getString(...)");
        // An unset interstitial id becomes an empty string, so AdConfig never gets null here.
        String interstitialId = ((PreferencesHolder) getDataRepository()).getPreferences().getString("admob_interstitial_id", "");
        if (interstitialId == null) {
            interstitialId = "";
        }
        // The default limit is 120000 ms, which is two minutes.
        long adsLimitTime = ((PreferencesHolder) getDataRepository()).getPreferences().getLong("ads_limit_time", 120000L);
        boolean showAdsFirst = ((PreferencesHolder) getDataRepository()).getPreferences().getBoolean("show_ads_first", false);
        AdConfig config = new AdConfig(adsPlatform, primaryAdsId, secondaryAdsId, interstitialId, adsLimitTime, showAdsFirst);
        AdsRepository adsRepository = this.adsRepository;
        if (adsRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsRepository");
            throw null;
        }
        Logger logger = LoggerHolder.logger;
        config.toString();
        logger.getClass();
        Logger.debug(new Object[0]);
        // The platform is set on the repository before either manager gets the config, and both
        // managers receive the same AdConfig object.
        adsRepository.platform = adsPlatform;
        adsRepository.adManager.applyConfig(config);
        ((InterstitialAdManager) adsRepository.interstitialAdManager).applyConfig(config);
    }
}
