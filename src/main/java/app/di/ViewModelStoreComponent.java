package app.di;

import androidx.lifecycle.O_2;

import com.lanberia.app.wasticker.ui.home.viewmodel.FavoritePageViewModel;
import com.lanberia.app.wasticker.ui.home.viewmodel.HomePageViewModel;
import com.lanberia.app.wasticker.ui.home.viewmodel.HomeViewModel;
import com.lanberia.app.wasticker.ui.home.viewmodel.SettingPageViewModel;
import com.lanberia.app.wasticker.ui.preview.viewmodel.PackPreviewViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelStoreComponent implements M3.e_2, O3.a_2 {
   public final ViewModelSwitchProvider favoritePageViewModelProvider;
   public final ViewModelSwitchProvider homePageViewModelProvider;
   public final ViewModelSwitchProvider homeViewModelProvider;
   public final ViewModelSwitchProvider packPreviewViewModelProvider;
   public final ViewModelSwitchProvider settingPageViewModelProvider;
   public final O_2 viewModelStoreOwner;

   /**
    * Each provider uses switchId 1, the view model branch, and its caseIndex picks the class. The
    * providers are not wrapped, so every get() creates a new view model.
    */
   public ViewModelStoreComponent(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, O_2 viewModelStoreOwner) {
      super();
      this.viewModelStoreOwner = viewModelStoreOwner;
      // This component is passed in because index 3 casts it to read viewModelStoreOwner.
      this.favoritePageViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 0, 1);
      this.homePageViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 1, 1);
      this.homeViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 2, 1);
      this.packPreviewViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 3, 1);
      this.settingPageViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 4, 1);
   }

   @Override
   public final Map getHiltViewModelMap() {
      Map<Class<?>, Provider> map = new HashMap<>();
      map.put(FavoritePageViewModel.class, favoritePageViewModelProvider::get);
      map.put(HomePageViewModel.class, homePageViewModelProvider::get);
      map.put(HomeViewModel.class, homeViewModelProvider::get);
      map.put(PackPreviewViewModel.class, packPreviewViewModelProvider::get);
      map.put(SettingPageViewModel.class, settingPageViewModelProvider::get);
      return map;
   }
}
