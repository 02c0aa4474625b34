/*
 * Per-activity dependency graph: it gives activities their members, builds the fragment component
 * and supplies the Hilt view model factory. It keeps the activity, the singleton and retained
 * components it was built from, and one cached ActivityDataController that ViewModelSwitchProvider
 * makes from this component's activity. Fragment components built here point back at this
 * instance, so fragments share its view model factory.
 */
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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityComponent implements ActivityInjector, PreviewActivityEntryPoint, DefaultViewModelFactories.ActivityEntryPoint,
      dagger.hilt.android.components.ActivityComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      GeneratedComponent {
   public final ActivityComponent self;
   public final ActivityRetainedComponent activityRetainedComponent;
   public final Activity activity;
   public final SingletonComponent singletonComponent;
   public final Provider viewModelProvider;

   public ActivityComponent(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, Activity activity) {
      super();
      this.self = this;
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activity = activity;
      // Switch id 0 with case index 0 selects the activity branch of ViewModelSwitchProvider,
      // which casts the component it holds to ActivityComponent, so this instance must be the one
      // passed; DoubleCheck makes the controller once per activity component.
      this.viewModelProvider = DoubleCheck.provider(new ViewModelSwitchProvider(singletonComponent, this, 0, 0));
   }

   /**
    * Builds a new key set and builder on every call. The five class names must match the classes
    * keyed in ViewModelStoreComponent.getHiltViewModelMap, and the builder carries the singleton
    * and retained components, the same pair that component's constructor takes.
    */
   public final InternalFactoryFactory getHiltViewModelFactory() {
      ImmutableSet viewModelKeys = ImmutableSet.construct(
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
      return new InternalFactoryFactory(viewModelKeys, 17, builder);
   }

   @Override
   public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return getHiltViewModelFactory().factory;
   }

   @Override
   public final void injectHomeActivity(HomeActivity homeActivity) {
      // Every call hands over the same cached controller, built on first request from this
      // activity and the singleton data source.
      homeActivity.setRateDialog((ActivityDataController) viewModelProvider.get());
   }

   @Override
   public final void injectPackPreviewActivity(PackPreviewActivity packPreviewActivity) {
      // The ads repository provider is cached in the singleton graph, so every activity gets the
      // same instance.
      packPreviewActivity.setAdsRepository((ads.AdsRepository) singletonComponent.adsRepositoryProvider.get());
   }

   @Override
   public final FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder() {
         @Override
         public FragmentComponentBuilder fragment(Fragment fragment) {
            // The fragment is ignored; each build returns a new ViewModelComponent tied to this
            // activity component, whatever fragment was passed.
            return this;
         }

         @Override
         public FragmentComponent build() {
            return new ViewModelComponent(singletonComponent, self);
         }
      };
   }
}
