/*
 * Provides the same Hilt fragment plumbing as its sibling bases: a lazily created
 * FragmentComponentManager guarded by double-checked locking, and a wrapped context and inflater.
 * It also routes the default ViewModel factory through Hilt. Unlike them, the injection step is
 * written out inside both onAttach overloads. That step casts the component to
 * ListFragmentEntryPoint and this to HomeSearchFragment, and only null-checks the entry point. No
 * field is assigned, so attaching mainly checks that the fragment really is a HomeSearchFragment.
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

public abstract class HiltFragmentFinal extends StickerBaseFragment implements GeneratedComponentManager<Object> {

   /**
    * Built by ensureComponentManager on first use; getContext returns this object from then on.
    */
   public ViewComponentManager.FragmentContextWrapper componentManager;

   /**
    * True when FragmentGetContextFix says the fix is disabled, which lets getContext return the
    * wrapper after the base context is gone.
    */
   public boolean hasBaseContext;

   /**
    * Volatile so the unsynchronized first check in generatedComponent sees a fully built manager.
    */
   public volatile FragmentComponentManager componentHolder;

   public final Object componentLock = new Object();

   public boolean injected = false;

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Every view inflated for this fragment receives the Hilt wrapper as its context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
      // Double-checked locking: the lock is taken only while the holder is still null, and the
      // second check stops a duplicate manager being built.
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
      // Hilt view models come from this factory, and all other requests fall through to the
      // superclass factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // Returns null only if there is no base context and the fix is active; otherwise it returns
      // the lazily built wrapper.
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
      // Rejects re-attachment to a different activity once a wrapper exists, throwing
      // IllegalStateException.
      Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
      ensureComponentManager();
      // Guarded so the body runs only once, even if both onAttach overloads fire.
      if (!injected) {
         injected = true;
         ListFragmentEntryPoint entryPoint = (ListFragmentEntryPoint) generatedComponent();
         // Throws ClassCastException if this fragment is not a HomeSearchFragment.
         HomeSearchFragment fragment = (HomeSearchFragment) this;
         // Only null-checks the entry point; nothing is copied into the fragment.
         entryPoint.getClass();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      ensureComponentManager();
      // Same one-time step as the Activity overload, for callers that pass a Context.
      if (!injected) {
         injected = true;
         ListFragmentEntryPoint entryPoint = (ListFragmentEntryPoint) generatedComponent();
         HomeSearchFragment fragment = (HomeSearchFragment) this;
         entryPoint.getClass();
      }
   }
}
