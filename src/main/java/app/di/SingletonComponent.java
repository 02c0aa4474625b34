/*
 * Application-wide graph: it keeps the modules it was given and wraps one SingletonSwitchProvider
 * per binding in DoubleCheck, so each binding is built at most once and then shared. Bindings
 * reach one another through these provider fields, so asking for one can build a chain, for
 * instance config repository, then API service, then Retrofit. It also creates the retained
 * component for each activity.
 */
package app.di;

import app.module.FavoritePageCompanion;
import app.module.SettingPageCompanion;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

public final class SingletonComponent extends ApplicationComponentBase {
   public final SingletonComponent self;
   public final FavoritePageCompanion applicationContextModule;
   public final SettingPageCompanion applicationModule;
   public final ApplicationContextModule applicationContext;
   public final SettingPageCompanion databaseModule;
   public final FavoritePageCompanion networkModule;
   public final Provider configRepositoryProvider;
   public final Provider unityInterstitialAdProvider;
   public final Provider interstitialAdManagerProvider;
   public final Provider adsRepositoryProvider;
   public final Provider databaseProvider;
   public final Provider sharedPreferencesProvider;
   public final Provider localDataSourceProvider;
   public final Provider dataSourceProvider;
   public final Provider retrofitProvider;
   public final Provider apiServiceProvider;
   public final Provider stickerRemoteSourceProvider;

   /**
    * The arguments arrive in a different order from the field assignments. The Context always
    * comes from applicationContext, while the field named applicationContextModule is only read by
    * switch case 0.
    */
   public SingletonComponent(SettingPageCompanion applicationModule, ApplicationContextModule applicationContext, FavoritePageCompanion applicationContextModule, SettingPageCompanion databaseModule, FavoritePageCompanion networkModule) {
      super();
      this.self = this;
      this.applicationContextModule = applicationContextModule;
      this.applicationModule = applicationModule;
      this.applicationContext = applicationContext;
      this.databaseModule = databaseModule;
      this.networkModule = networkModule;
      // SingletonSwitchProvider reads these fields only inside get(), so the order of creation
      // here does not matter.
      this.configRepositoryProvider = DoubleCheck.provider(new SingletonSwitchProvider(this, 0));
      // Switch ids map to bindings: 0 config repository, 1 ads repository, 2 and 3 the two
      // interstitial ad objects, 4 local data source, 5 database, 6 shared preferences, 7 data
      // source, 8 sticker remote source, 9 API service, 10 Retrofit.
      this.unityInterstitialAdProvider = DoubleCheck.provider(new SingletonSwitchProvider(this, 2));
      this.interstitialAdManagerProvider = DoubleCheck.provider(new SingletonSwitchProvider(this, 3));
      this.adsRepositoryProvider = DoubleCheck.provider(new SingletonSwitchProvider(this, 1));
      this.databaseProvider = DoubleCheck.provider(new SingletonSwitchProvider(this, 5));
      this.sharedPreferencesProvider = DoubleCheck.provider(new SingletonSwitchProvider(this, 6));
      // Ids 4 and 7 build the same kind of object from the same database and preferences, but as
      // separate cached providers they yield two distinct instances.
      this.localDataSourceProvider = DoubleCheck.provider(new SingletonSwitchProvider(this, 4));
      this.dataSourceProvider = DoubleCheck.provider(new SingletonSwitchProvider(this, 7));
      this.retrofitProvider = DoubleCheck.provider(new SingletonSwitchProvider(this, 10));
      this.apiServiceProvider = DoubleCheck.provider(new SingletonSwitchProvider(this, 9));
      this.stickerRemoteSourceProvider = DoubleCheck.provider(new SingletonSwitchProvider(this, 8));
   }

   /** No module turns Hilt's fragment getContext fix off. */
   @Override
   public final Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
   }

   /** Each activity's retained component hangs off this one. */
   @Override
   public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder() {
         @Override
         public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            // The holder is dropped; build() needs nothing from it.
            return this;
         }

         @Override
         public dagger.hilt.android.components.ActivityRetainedComponent build() {
            // Each build gives a new retained component that shares only this singleton graph.
            return new ActivityRetainedComponent(self);
         }
      };
   }
}
