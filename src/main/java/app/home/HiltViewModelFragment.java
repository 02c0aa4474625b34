/*
 * Hilt base for fragments that must be a SettingPageFragment. It lazily creates a
 * FragmentComponentManager under double-checked locking and wraps the fragment's context and
 * inflater. It also routes the default ViewModel factory through Hilt. Each onAttach overload
 * first makes sure the context wrapper exists, then runs a one-time step guarded by the injected
 * flag. That step fetches the component, casts this to SettingPageFragment and only null-checks
 * the entry point. The wrapper, the component holder and the flag are per-instance state shared by
 * these methods.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.sticker.StickerBaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltViewModelFragment extends StickerBaseFragment implements GeneratedComponentManager<Object> {

   /**
    * Created once by ensureComponentManager and then returned by every getContext call.
    */
   public ViewComponentManager.FragmentContextWrapper componentManager;

   /**
    * Captures FragmentGetContextFix's answer when the wrapper is built; if true, getContext still
    * returns the wrapper after detach.
    */
   public boolean hasBaseContext;

   /**
    * Volatile for the double-checked locking in generatedComponent: a reader outside the lock
    * either sees null or a fully built manager.
    */
   public volatile FragmentComponentManager componentHolder;

   /**
    * Dedicated lock object, so synchronizing on it cannot interfere with other locks on the
    * fragment.
    */
   public final Object componentLock = new Object();

   public boolean injected = false;

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The wrapper is built around the inflater's own context, separate from the one held in
      // componentManager.
      ViewComponentManager.FragmentContextWrapper componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this);
      return inflater.cloneInContext(componentManager);
   }

   public final void ensureComponentManager() {
      if (componentManager == null) {
         Context context = super.getContext();
         componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      // The lock is entered only while the holder is null; the second check inside stops two
      // threads each building a manager.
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
      // Hilt view models are created by this factory, and any other ViewModel request goes to the
      // superclass factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // Returns null only when the base context is gone and the get-context fix is active.
      if (super.getContext() == null && !hasBaseContext) {
         return null;
      }
      ensureComponentManager();
      return componentManager;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
      // When a wrapper already exists, its activity must match the new one, or
      // IllegalStateException is thrown.
      Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
      ensureComponentManager();
      // Runs only once per instance, whichever onAttach overload arrives first.
      if (!injected) {
         injected = true;
         ViewModelFragmentEntryPoint entryPoint = (ViewModelFragmentEntryPoint) generatedComponent();
         // Throws ClassCastException if the concrete fragment is not a SettingPageFragment.
         SettingPageFragment target = (SettingPageFragment) this;
         // Only null-checks the entry point; no field is assigned.
         entryPoint.getClass();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      ensureComponentManager();
      if (!injected) {
         injected = true;
         ViewModelFragmentEntryPoint entryPoint = (ViewModelFragmentEntryPoint) generatedComponent();
         SettingPageFragment target = (SettingPageFragment) this;
         entryPoint.getClass();
      }
   }
}
