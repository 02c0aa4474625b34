/*
 * Builds application-wide objects by switch id: get looks up which binding its id names, fetches
 * dependencies through the SingletonComponent's cached providers and constructs the result.
 * SingletonComponent wraps each instance in DoubleCheck, so there get runs at most once per id;
 * called directly, it would repeat the construction each time. The network bindings form a chain
 * from Retrofit (10) to the API service (9), which feeds the sticker remote source (8) and config
 * repository (0). The data bindings (4, 7) rest on the database (5) and shared preferences (6).
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import ads.InterstitialAdManager;
import ads.InterstitialAdSource;
import app.ads.UnityInterstitialAd;
import app.api.ApiService;
import app.config.ConfigRepository;
import dagger.internal.Preconditions;
import repository.DataRepositoryImpl;
import app.module.FavoritePageCompanion;
import app.module.SettingPageCompanion;
import app.remote.StickerRemoteSource;
import app.repository.AdsRepository;

import com.lanberia.app.data.AppDatabase;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class SingletonSwitchProvider implements Provider {
   /**
    * Selects the binding; any value outside 0 to 10 makes get throw AssertionError.
    */
   public final int switchId;
   public final SingletonComponent singletonComponent;

   public SingletonSwitchProvider(SingletonComponent singletonComponent, int switchId) {
      super();
      this.singletonComponent = singletonComponent;
      this.switchId = switchId;
   }

   @Override
   public final Object get() {
      switch (this.switchId) {
         case 0: {
            FavoritePageCompanion module = this.singletonComponent.applicationContextModule;
            ConfigRepository repository = new ConfigRepository((ApiService) this.singletonComponent.apiServiceProvider.get());
            // getClass only serves to throw NullPointerException when the module is null, and its
            // result is discarded; the same pattern recurs in every case. Here it runs after the
            // repository is built.
            module.getClass();
            return repository;
         }
         case 1: {
            SingletonComponent component = this.singletonComponent;
            SettingPageCompanion module = component.applicationModule;
            // Pulls cases 2 and 3 through their cached providers, so the repository shares those
            // ad objects with everything else that asks for them.
            UnityInterstitialAd interstitialAd = (UnityInterstitialAd) component.unityInterstitialAdProvider.get();
            InterstitialAdSource adSource = (InterstitialAdSource) component.interstitialAdManagerProvider.get();
            AdsRepository repository = new AdsRepository(interstitialAd, adSource);
            module.getClass();
            return repository;
         }
         case 2: {
            SingletonComponent component = this.singletonComponent;
            SettingPageCompanion module = component.applicationModule;
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContext);
            // Throws NullPointerException if the context module yields no context, before any ad
            // object is built.
            Preconditions.checkNotNullFromProvides(context);
            UnityInterstitialAd interstitialAd = new UnityInterstitialAd(context);
            module.getClass();
            return interstitialAd;
         }
         case 3: {
            SingletonComponent component = this.singletonComponent;
            SettingPageCompanion module = component.applicationModule;
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContext);
            Preconditions.checkNotNullFromProvides(context);
            InterstitialAdManager adManager = new InterstitialAdManager(context);
            module.getClass();
            return adManager;
         }
         case 4: {
            SingletonComponent component = this.singletonComponent;
            SettingPageCompanion module = component.databaseModule;
            DataRepositoryImpl repository = new DataRepositoryImpl();
            // The first request here also triggers case 5 and case 6, opening the database builder
            // and the preferences file.
            repository.database = (AppDatabase) component.databaseProvider.get();
            repository.preferences = (SharedPreferences) component.sharedPreferencesProvider.get();
            module.getClass();
            return repository;
         }
         case 5: {
            SingletonComponent component = this.singletonComponent;
            SettingPageCompanion module = component.databaseModule;
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContext);
            Preconditions.checkNotNullFromProvides(context);
            module.getClass();
            // Room creates or opens the database file named stickers under the application
            // context.
            RoomDatabase.Builder<AppDatabase> databaseBuilder = Room.databaseBuilder(context, AppDatabase.class, "stickers");
            // When the stored schema version has no migration path, Room drops and recreates the
            // tables instead of failing, so stored data is lost.
            databaseBuilder.fallbackToDestructiveMigration();
            return databaseBuilder.build();
         }
         case 6: {
            SingletonComponent component = this.singletonComponent;
            SettingPageCompanion module = component.databaseModule;
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContext);
            Preconditions.checkNotNullFromProvides(context);
            module.getClass();
            // The name packageName + "_preferences" with MODE_PRIVATE is the file Android
            // uses for default shared preferences, so both read the same data.
            return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
         }
         case 7: {
            SingletonComponent component = this.singletonComponent;
            SettingPageCompanion module = component.databaseModule;
            DataRepositoryImpl repository = new DataRepositoryImpl();
            repository.database = (AppDatabase) component.databaseProvider.get();
            repository.preferences = (SharedPreferences) component.sharedPreferencesProvider.get();
            module.getClass();
            return repository;
         }
         case 8: {
            SingletonComponent component = this.singletonComponent;
            FavoritePageCompanion module = component.networkModule;
            ApiService apiService = (ApiService) component.apiServiceProvider.get();
            StickerRemoteSource remoteSource = new StickerRemoteSource(apiService);
            module.getClass();
            return remoteSource;
         }
         case 9: {
            SingletonComponent component = this.singletonComponent;
            FavoritePageCompanion module = component.networkModule;
            retrofit2.Retrofit retrofit = (retrofit2.Retrofit) component.retrofitProvider.get();
            module.getClass();
            // Validation runs before retrofit.create, so a wrong ApiService declaration fails here
            // with IllegalArgumentException.
            if (!ApiService.class.isInterface()) {
               throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // the service interface and all its super interfaces must not be generic
            ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
            deque.add(ApiService.class);
            // Breadth-first walk over ApiService and every interface it extends. For example, if
            // ApiService extended a generic Base<T>, the loop would throw with a message naming
            // Base, followed by which is an interface of and the ApiService class name.
            while (!deque.isEmpty()) {
               Class<?> type = deque.removeFirst();
               if (type.getTypeParameters().length != 0) {
                  String message = "Type parameters are unsupported on " + type.getName();
                  if (type != ApiService.class) {
                     message = message + " which is an interface of " + ApiService.class.getName();
                  }
                  throw new IllegalArgumentException(message);
               }
               // An interface reached by two paths is queued twice, which only repeats its check.
               Collections.addAll(deque, type.getInterfaces());
            }

            return retrofit.create(ApiService.class);
         }
         case 10: {
            // Null check on the network module; nothing else from it is read.
            this.singletonComponent.networkModule.getClass();
            HttpLogger logger = new HttpLogger(8);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logger);
            // BASIC logs request and response lines with status and timing, but no headers or
            // bodies.
            loggingInterceptor.level(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.addInterceptor(loggingInterceptor);
            TimeUnit unit = TimeUnit.SECONDS;
            // A call timeout of 60 seconds and a connect timeout of 30.
            clientBuilder.callTimeout(60L, unit);
            clientBuilder.connectTimeout(30L, unit);
            OkHttpClient client = new OkHttpClient(clientBuilder);
            // The app.base_url system property overrides the built-in default; HttpUrl.get throws
            // IllegalArgumentException if the value is not a valid http or https URL.
            HttpUrl baseUrl = HttpUrl.get(System.getProperty("app.base_url", "https://www.dropbox.com/"));
            List pathSegments = baseUrl.pathSegments();
            // Retrofit resolves relative paths against this URL, so it must end in a slash. A base
            // ending in /api/ gives the segments api and an empty last one and passes; a base
            // ending in /api gives last segment api and throws.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
               throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }

            com.google.gson.Gson gson = new com.google.gson.Gson();
            // Gson with default settings converts JSON bodies for every ApiService call.
            return new retrofit2.Retrofit.Builder().callFactory(client).baseUrl(baseUrl)
                  .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson)).build();
         }
         default: {
            throw new AssertionError(this.switchId);
         }
      }
   }
}
