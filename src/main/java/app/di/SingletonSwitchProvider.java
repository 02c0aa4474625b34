package app.di;

import android.content.Context;
import android.content.SharedPreferences;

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

import s0.y_2;
import s0.z_2;

import u4.A_2;
import u4.s_2;
import u4.t_2;

/**
 * Each instance builds one singleton-scoped object picked by switchId 0 to 10. Other components
 * are pulled lazily through SingletonComponent's providers.
 */
public final class SingletonSwitchProvider implements R3.a_2 {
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
            // getClass() is only a null check. It throws NullPointerException if the module was
            // not supplied.
            module.getClass();
            return repository;
         }
         case 1: {
            SingletonComponent component = this.singletonComponent;
            SettingPageCompanion module = component.applicationModule;
            UnityInterstitialAd interstitialAd = (UnityInterstitialAd) component.fileStoreProvider.get();
            // Switch 3 must keep returning something castable to InterstitialAdSource, or this
            // cast fails.
            InterstitialAdSource adSource = (InterstitialAdSource) component.fileReaderProvider.get();
            AdsRepository repository = new AdsRepository(interstitialAd, adSource);
            module.getClass();
            return repository;
         }
         case 2: {
            SingletonComponent component = this.singletonComponent;
            SettingPageCompanion module = component.applicationModule;
            Context context = component.applicationContext.o;
            Preconditions.checkNotNullFromProvides(context);
            UnityInterstitialAd interstitialAd = new UnityInterstitialAd(context);
            module.getClass();
            return interstitialAd;
         }
         case 3: {
            SingletonComponent component = this.singletonComponent;
            SettingPageCompanion module = component.applicationModule;
            Context context = component.applicationContext.o;
            Preconditions.checkNotNullFromProvides(context);
            InterstitialAdManager adManager = new InterstitialAdManager(context);
            module.getClass();
            return adManager;
         }
         case 4: {
            SingletonComponent component = this.singletonComponent;
            SettingPageCompanion module = component.databaseModule;
            // Cases 4 and 7 build the same type in the same way. They are separate switches, so
            // each hands out its own DataRepositoryImpl over the shared database and preferences.
            DataRepositoryImpl repository = new DataRepositoryImpl();
            repository.database = (AppDatabase) component.databaseProvider.get();
            repository.preferences = (SharedPreferences) component.sharedPreferencesProvider.get();
            module.getClass();
            return repository;
         }
         case 5: {
            SingletonComponent component = this.singletonComponent;
            SettingPageCompanion module = component.databaseModule;
            Context context = component.applicationContext.o;
            Preconditions.checkNotNullFromProvides(context);
            module.getClass();
            // The database file is named "stickers". Renaming it makes the app open an empty
            // database.
            z_2 databaseBuilder = y_2.a(context, AppDatabase.class, "stickers");
            databaseBuilder.l = false;
            databaseBuilder.m_3 = true;
            return (AppDatabase) databaseBuilder.b();
         }
         case 6: {
            SingletonComponent component = this.singletonComponent;
            SettingPageCompanion module = component.databaseModule;
            Context context = component.applicationContext.o;
            Preconditions.checkNotNullFromProvides(context);
            module.getClass();
            // The name packageName + "_preferences" with mode 0 (MODE_PRIVATE) is the file Android
            // uses for default shared preferences, so both read the same data.
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
            return sharedPreferences;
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
            // A class cannot back a dynamic proxy, so only interfaces are accepted.
            if (!ApiService.class.isInterface()) {
               throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // the service interface and all its super interfaces must not be generic
            ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
            // Breadth-first walk over ApiService and every interface it extends, each checked once
            // per path.
            deque.add(ApiService.class);
            while (!deque.isEmpty()) {
               Class<?> type = deque.removeFirst();
               if (type.getTypeParameters().length != 0) {
                  String message = "Type parameters are unsupported on " + type.getName();
                  if (type != ApiService.class) {
                     message = message + " which is an interface of " + ApiService.class.getName();
                  }
                  throw new IllegalArgumentException(message);
               }
               Collections.addAll(deque, type.getInterfaces());
            }

            return retrofit.create(ApiService.class);
         }
         case 10: {
            this.singletonComponent.networkModule.getClass();
            N.h_2 logger = new N.h_2(8);
            G4.a_2 loggingInterceptor = new G4.a_2(logger);
            loggingInterceptor.b = 2;
            u4.z_2 clientBuilder = new u4.z_2();
            clientBuilder.c.add(loggingInterceptor);
            TimeUnit unit = TimeUnit.SECONDS;
            // Timeouts of 60 and 30 seconds. Both are converted once here.
            clientBuilder.x = v4.c_2.b(60L, unit);
            clientBuilder.y = v4.c_2.b(30L, unit);
            A_2 client = new A_2(clientBuilder);
            s_2 urlBuilder = new s_2();
            urlBuilder.c(null, System.getProperty("app.base_url", "https://www.dropbox.com/"));
            t_2 baseUrl = urlBuilder.a();
            List pathSegments = baseUrl.g;
            // A base URL whose last path segment is not empty, meaning it does not end in a slash,
            // is rejected at build time.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
               throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }

            com.google.gson.Gson gson = new com.google.gson.Gson();
            return new retrofit2.Retrofit.Builder().callFactory(client).baseUrl(baseUrl.a)
                  .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson)).build();
         }
         default: {
            int id = this.switchId;
            throw new AssertionError(id);
         }
      }
   }
}
