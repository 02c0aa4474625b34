/*
 * Supplies the Hilt plumbing for a StickerBaseFragment subclass: one lazily built component
 * manager, a wrapped context and inflater, and a Hilt-aware default ViewModel factory. On attach,
 * control runs from onAttach to ensureComponentManager, then inject, then generatedComponent,
 * which creates the FragmentComponentManager on first use. inject fills the preferences field of
 * BaseListFragment from the singleton component's local data source provider. Because of that
 * cast, any subclass that attaches must also be a BaseListFragment. The wrapper, the component
 * holder and the injected flag are per-instance state shared by these calls.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import prefs.PreferencesRepository;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.ViewModelComponent;
import app.sticker.StickerBaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBase extends StickerBaseFragment implements GeneratedComponentManager<Object> {

   /**
    * Created on first need by ensureComponentManager and returned from getContext from then on.
    */
   public ViewComponentManager.FragmentContextWrapper componentManager;

   /**
    * True when FragmentGetContextFix reports the fix as disabled; getContext then returns the
    * wrapper even with no base context.
    */
   public boolean hasBaseContext;

   /**
    * Volatile so that the double-checked locking in generatedComponent never lets another thread
    * see a half-built manager.
    */
   public volatile FragmentComponentManager componentHolder;

   public final Object componentLock = new Object();

   /**
    * Set before the lookup, so whichever onAttach overload runs second skips injection.
    */
   public boolean injected = false;

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void ensureComponentManager() {
      if (componentManager == null) {
         Context context = super.getContext();
         componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   /**
    * Not final, so subclasses may override it; both onAttach overloads call it after the wrapper
    * exists.
    */
   public void inject() {
      if (!injected) {
         injected = true;
         FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
         ViewModelComponent vmComponent = (ViewModelComponent) entryPoint;
         ((BaseListFragment) this).preferences = (PreferencesRepository) vmComponent.singletonComponent.localDataSourceProvider.get();
      }
   }

   @Override
   public final Object generatedComponent() {
      // The first check skips the lock once the holder exists; the second check inside the lock
      // stops two racing threads from each creating a manager.
      if (componentHolder == null) {
         synchronized (componentLock) {
            if (componentHolder == null) {
               componentHolder = new FragmentComponentManager(this);
            }
         }
      }

      return componentHolder.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory creates Hilt view models and hands every other ViewModel request to the
      // superclass factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public Context getContext() {
      // Returns null only when the fragment has no base context and the get-context fix is active.
      if (super.getContext() == null && !hasBaseContext) {
         return null;
      }
      ensureComponentManager();
      return componentManager;
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
      // Once a wrapper exists, it must point at this same activity; re-attaching a retained
      // fragment to a new activity throws IllegalStateException.
      Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
      ensureComponentManager();
      inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      ensureComponentManager();
      inject();
   }
}
