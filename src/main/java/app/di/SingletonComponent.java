package app.di;

import app.module.FavoritePageCompanion;
import app.module.SettingPageCompanion;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Root component. Each provider field wraps a SingletonSwitchProvider whose id, not its field
 * name, decides what it builds.
 */
public final class SingletonComponent extends ApplicationComponentBase {
   public final SingletonComponent self;
   public final FavoritePageCompanion applicationContextModule;
   public final SettingPageCompanion applicationModule;
   public final J0.f_2 applicationContext;
   public final SettingPageCompanion databaseModule;
   public final FavoritePageCompanion networkModule;
   public final R3.a_2 repositoryProvider;
   public final R3.a_2 fileStoreProvider;
   public final R3.a_2 fileReaderProvider;
   public final R3.a_2 stickerRepositoryProvider;
   public final R3.a_2 databaseProvider;
   public final R3.a_2 sharedPreferencesProvider;
   public final R3.a_2 localDataSourceProvider;
   public final R3.a_2 dataSourceProvider;
   public final R3.a_2 retrofitProvider;
   public final R3.a_2 apiServiceProvider;
   public final R3.a_2 stickerRemoteSourceProvider;

   public SingletonComponent(SettingPageCompanion applicationModule, J0.f_2 applicationContext, FavoritePageCompanion applicationContextModule, SettingPageCompanion databaseModule, FavoritePageCompanion networkModule) {
      super();
      this.self = this;
      this.applicationContextModule = applicationContextModule;
      this.applicationModule = applicationModule;
      this.applicationContext = applicationContext;
      this.databaseModule = databaseModule;
      this.networkModule = networkModule;
      // SingletonSwitchProvider reads these fields only inside get(), so the order of creation
      // here does not matter. Ids 2 and 3 yield UnityInterstitialAd and InterstitialAdManager
      // despite the field names.
      this.repositoryProvider = P3.a_2.a(new SingletonSwitchProvider(this, 0));
      this.fileStoreProvider = P3.a_2.a(new SingletonSwitchProvider(this, 2));
      this.fileReaderProvider = P3.a_2.a(new SingletonSwitchProvider(this, 3));
      this.stickerRepositoryProvider = P3.a_2.a(new SingletonSwitchProvider(this, 1));
      this.databaseProvider = P3.a_2.a(new SingletonSwitchProvider(this, 5));
      // Ids 4 and 7 give local and data source providers distinct DataRepositoryImpl objects.
      this.sharedPreferencesProvider = P3.a_2.a(new SingletonSwitchProvider(this, 6));
      this.localDataSourceProvider = P3.a_2.a(new SingletonSwitchProvider(this, 4));
      this.dataSourceProvider = P3.a_2.a(new SingletonSwitchProvider(this, 7));
      this.retrofitProvider = P3.a_2.a(new SingletonSwitchProvider(this, 10));
      this.apiServiceProvider = P3.a_2.a(new SingletonSwitchProvider(this, 9));
      this.stickerRemoteSourceProvider = P3.a_2.a(new SingletonSwitchProvider(this, 8));
   }

   /** Each activity's retained component hangs off this one. */
   @Override
   public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder() {
         @Override
         public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            return this;
         }

         @Override
         public dagger.hilt.android.components.ActivityRetainedComponent build() {
            return new ActivityRetainedComponent(self);
         }
      };
   }
}
