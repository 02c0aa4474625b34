/*
 * Supplies the view model map that the Hilt view model factory reads. Five providers, one per view
 * model class, are each a ViewModelSwitchProvider with switch id 1 and a case index from 0 to 4,
 * and each points back at this component. The saved-state object passed in is kept so the pack
 * preview view model can receive it.
 */
package app.di;

import com.lanberia.app.wasticker.ui.home.viewmodel.FavoritePageViewModel;
import com.lanberia.app.wasticker.ui.home.viewmodel.HomePageViewModel;
import com.lanberia.app.wasticker.ui.home.viewmodel.HomeViewModel;
import com.lanberia.app.wasticker.ui.home.viewmodel.SettingPageViewModel;
import com.lanberia.app.wasticker.ui.preview.viewmodel.PackPreviewViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelStoreComponent implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      dagger.hilt.android.components.ViewModelComponent, GeneratedComponent {
   public final ViewModelSwitchProvider favoritePageViewModelProvider;
   public final ViewModelSwitchProvider homePageViewModelProvider;
   public final ViewModelSwitchProvider homeViewModelProvider;
   public final ViewModelSwitchProvider packPreviewViewModelProvider;
   public final ViewModelSwitchProvider settingPageViewModelProvider;
   public final SavedStateHandleMaps viewModelStoreOwner;

   public ViewModelStoreComponent(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, SavedStateHandleMaps viewModelStoreOwner) {
      super();
      this.viewModelStoreOwner = viewModelStoreOwner;
      // These providers are not wrapped in DoubleCheck, so every get builds a new view model. Each
      // index must match the order ViewModelSwitchProvider tests: 0 favorite page, 1 home page, 2
      // home, 3 pack preview, 4 settings page.
      this.favoritePageViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 0, 1);
      this.homePageViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 1, 1);
      this.homeViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 2, 1);
      this.packPreviewViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 3, 1);
      this.settingPageViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 4, 1);
   }

   @Override
   public final Map getHiltViewModelMap() {
      // A new map is built on every call. Each value is a method reference to a provider's get, so
      // no view model is made until the factory asks for its class; the keys must match the class
      // names listed in ActivityComponent's key set.
      Map<Class<?>, Provider> map = new HashMap<>();
      map.put(FavoritePageViewModel.class, favoritePageViewModelProvider::get);
      map.put(HomePageViewModel.class, homePageViewModelProvider::get);
      map.put(HomeViewModel.class, homeViewModelProvider::get);
      map.put(PackPreviewViewModel.class, packPreviewViewModelProvider::get);
      map.put(SettingPageViewModel.class, settingPageViewModelProvider::get);
      return map;
   }

   /** No view model is assisted. */
   @Override
   public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
   }
}
