/*
 * Builds the component for one view model: it records the SavedStateHandle, and build combines the
 * singleton and retained components with a copy of the handle's values.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Builds a ViewModelStoreComponent for one view model, with its SavedStateHandle. */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
   public SingletonComponent store;
   public ActivityRetainedComponent dependencies;
   public SavedStateHandle savedStateHandle;

   @Override
   public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = handle;
      return this;
   }

   @Override
   public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      // The lifecycle is ignored; only the handle reaches the component.
      return this;
   }

   @Override
   public final dagger.hilt.android.components.ViewModelComponent build() {
      // The SavedStateHandle must be set first, because SavedStateHandleMaps reads its keys here
      // and a null handle fails.
      return new ViewModelStoreComponent(store, dependencies, new SavedStateHandleMaps(savedStateHandle));
   }
}
