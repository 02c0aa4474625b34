/*
 * Constructs activity-scoped and view-model-scoped objects from two numbers: switchId picks the
 * scope and caseIndex the object within it. The activity scope knows only case 0, the
 * ActivityDataController, and the view model scope knows cases 0 to 4. Dependencies come from the
 * SingletonComponent's cached providers. The component field is cast to ActivityComponent or
 * ViewModelStoreComponent according to the scope, so each provider must be built with the matching
 * component type.
 */
package app.di;

import android.app.Activity;
import android.app.Application;

import app.config.ConfigRepository;
import app.controller.ActivityDataController;
import app.data.DataRepository;
import app.data.DataSource;
import app.remote.StickerRemoteSource;
import app.repository.AdsRepository;
import app.sticker.ApplicationViewModel;

import com.lanberia.app.wasticker.ui.home.viewmodel.FavoritePageViewModel;
import com.lanberia.app.wasticker.ui.home.viewmodel.HomePageViewModel;
import com.lanberia.app.wasticker.ui.home.viewmodel.HomeViewModel;
import com.lanberia.app.wasticker.ui.home.viewmodel.SettingPageViewModel;
import com.lanberia.app.wasticker.ui.preview.viewmodel.PackPreviewViewModel;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelSwitchProvider implements Provider {
   public final GeneratedComponent componentImpl;
   /**
    * Picks the object within the scope; an index with no case throws AssertionError.
    */
   public final int caseIndex;
   public final int switchId;
   public final SingletonComponent singletonComponent;

   public ViewModelSwitchProvider(SingletonComponent singletonComponent, GeneratedComponent componentImpl, int caseIndex, int switchId) {
      super();
      this.switchId = switchId;
      this.singletonComponent = singletonComponent;
      this.componentImpl = componentImpl;
      this.caseIndex = caseIndex;
   }

   // switchId 0 serves the activity scope, any other value the view model scope
   @Override
   public final Object get() {
      int id = this.switchId;
      GeneratedComponent component = this.componentImpl;
      int index = this.caseIndex;
      SingletonComponent singleton = this.singletonComponent;
      switch (id) {
         case 0: {
            if (index != 0) {
               throw new AssertionError(index);
            } else {
               // Throws ClassCastException if this provider was created with a component other
               // than an ActivityComponent.
               Activity activity = ((ActivityComponent) component).activity;
               DataSource dataSource = (DataSource) singleton.dataSourceProvider.get();
               return new ActivityDataController(activity, dataSource);
            }
         }
         default: {
            ApplicationViewModel viewModel;
            // Labeled blocks route each index, since breaking out of a label jumps to the code
            // just after that block. Index 0 breaks toFavorite and lands on the favorite page
            // code, 1 breaks toHomePage, 2 breaks toHome, 3 breaks toPackPreview, and 4 builds the
            // settings page inside the innermost test.
            created: {
               toFavorite: {
                  toHomePage: {
                     toHome: {
                        toPackPreview: {
                           if (index != 0) {
                              if (index != 1) {
                                 if (index != 2) {
                                    if (index != 3) {
                                       if (index != 4) {
                                          throw new AssertionError(index);
                                       }

                                       Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContext));
                                       Preconditions.checkNotNullFromProvides(application);
                                       // Every view model here takes its data repository from
                                       // localDataSourceProvider (case 4 of
                                       // SingletonSwitchProvider), so all of them share one
                                       // instance.
                                       viewModel = new SettingPageViewModel(application, (DataRepository) singleton.localDataSourceProvider.get());
                                       break created;
                                    }
                                    break toPackPreview;
                                 }
                                 break toHome;
                              }
                              break toHomePage;
                           }
                           break toFavorite;
                        }

                        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContext));
                        Preconditions.checkNotNullFromProvides(application);
                        DataRepository repository = (DataRepository) singleton.localDataSourceProvider.get();
                        // This cast needs a ViewModelStoreComponent. The pack preview view model
                        // is returned directly instead of going through the viewModel variable.
                        SavedStateHandleMaps viewModelStoreOwner = ((ViewModelStoreComponent) component).viewModelStoreOwner;
                        PackPreviewViewModel packPreviewViewModel = new PackPreviewViewModel(application, repository, viewModelStoreOwner);
                        return packPreviewViewModel;
                     }

                     Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContext));
                     Preconditions.checkNotNullFromProvides(application);
                     StickerRemoteSource remoteSource = (StickerRemoteSource) singleton.stickerRemoteSourceProvider.get();
                     DataRepository repository = (DataRepository) singleton.localDataSourceProvider.get();
                     ConfigRepository configRepository = (ConfigRepository) singleton.configRepositoryProvider.get();
                     AdsRepository adsRepository = (AdsRepository) singleton.adsRepositoryProvider.get();
                     // HomeViewModel pulls four singletons, so on first use it can set off the
                     // Retrofit, API service and ad object construction chains.
                     viewModel = new HomeViewModel(application, remoteSource, repository, configRepository, adsRepository);
                     break created;
                  }

                  Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContext));
                  Preconditions.checkNotNullFromProvides(application);
                  DataRepository repository = (DataRepository) singleton.localDataSourceProvider.get();
                  viewModel = new HomePageViewModel(application, repository);
                  break created;
               }

               Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContext));
               Preconditions.checkNotNullFromProvides(application);
               viewModel = new FavoritePageViewModel(application, (DataRepository) singleton.localDataSourceProvider.get());
            }

            // Reached by indices 0, 1, 2 and 4; index 3 has already returned.
            return viewModel;
         }
      }
   }
}
