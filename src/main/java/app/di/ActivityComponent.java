package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.controller.ActivityDataController;
import app.injector.ActivityInjector;
import app.preview.PreviewActivityEntryPoint;

import com.lanberia.app.wasticker.ui.home.activity.HomeActivity;
import com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class ActivityComponent implements ActivityInjector, PreviewActivityEntryPoint, M3.a_2,
      dagger.hilt.android.internal.managers.h_2, O3.a_2 {
   public final ActivityComponent self;
   public final ActivityRetainedComponent activityRetainedComponent;
   public final Activity activity;
   public final SingletonComponent singletonComponent;
   public final R3.a_2 viewModelProvider;

   public ActivityComponent(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, Activity activity) {
      super();
      this.self = this;
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activity = activity;
      // Activity scope uses switchId 0, caseIndex 0, which builds an ActivityDataController with
      // this activity.
      this.viewModelProvider = P3.a_2.a(new ViewModelSwitchProvider(singletonComponent, this, 0, 0));
   }

   public final A1.d_2 getHiltViewModelFactory() {
      // The count of 5 must equal the number of names that follow. The names must match the five
      // view models ViewModelStoreComponent provides.
      K2.h_2 viewModelKeys = K2.h_2.n(
         5,
         "com.lanberia.app.wasticker.ui.home.viewmodel.FavoritePageViewModel",
         "com.lanberia.app.wasticker.ui.home.viewmodel.HomePageViewModel",
         "com.lanberia.app.wasticker.ui.home.viewmodel.HomeViewModel",
         "com.lanberia.app.wasticker.ui.preview.viewmodel.PackPreviewViewModel",
         "com.lanberia.app.wasticker.ui.home.viewmodel.SettingPageViewModel"
      );
      ViewModelCBuilder builder = new ViewModelCBuilder();
      builder.store = this.singletonComponent;
      builder.dependencies = this.activityRetainedComponent;
      // The builder carries the singleton and retained components that view model creation needs.
      return new A1.d_2(viewModelKeys, 17, builder);
   }

   @Override
   public final void injectHomeActivity(HomeActivity homeActivity) {
      homeActivity.setRateDialog((ActivityDataController) viewModelProvider.get());
   }

   @Override
   public final void injectPackPreviewActivity(PackPreviewActivity packPreviewActivity) {
      packPreviewActivity.setAdsRepository((ads.AdsRepository) singletonComponent.stickerRepositoryProvider.get());
   }

   @Override
   public final FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder() {
         @Override
         public FragmentComponentBuilder fragment(Fragment fragment) {
            return this;
         }

         @Override
         public FragmentComponent build() {
            return new ViewModelComponent(singletonComponent, self);
         }
      };
   }
}
