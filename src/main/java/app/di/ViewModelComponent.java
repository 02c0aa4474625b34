/*
 * Fragment-level component: it records the singleton and parent activity components and defers
 * wholly to the activity component for the view model factory. A fragment therefore gets the same
 * factory and the same five view model keys as its activity.
 */
package app.di;

import app.home.DetailFragmentEntryPoint;
import app.home.FragmentEntryPoint;
import app.home.HomeFragmentEntryPoint;
import app.home.ListFragmentEntryPoint;
import app.home.PackFragmentEntryPoint;
import app.home.PageFragmentEntryPoint;
import app.home.ViewModelFragmentEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewModelComponent implements HomeFragmentEntryPoint, PageFragmentEntryPoint, DetailFragmentEntryPoint,
      FragmentEntryPoint, ListFragmentEntryPoint, PackFragmentEntryPoint, ViewModelFragmentEntryPoint,
      DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.components.FragmentComponent, GeneratedComponent {
   public final SingletonComponent singletonComponent;
   public final ActivityComponent activityComponent;

   public ViewModelComponent(SingletonComponent singletonComponent, ActivityComponent activityComponent) {
      super();
      this.singletonComponent = singletonComponent;
      this.activityComponent = activityComponent;
   }

   @Override
   public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a fresh factory through the activity component rather than caching one.
      return activityComponent.getHiltInternalFactoryFactory();
   }
}
