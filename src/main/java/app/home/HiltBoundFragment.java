/*
 * Wraps this fragment's context and layout inflater in a Hilt fragment context wrapper, then
 * injects the preferences repository once the fragment attaches. Either onAttach overload builds
 * the wrapper before calling inject. After that, getContext returns the same wrapper object every
 * time. inject casts this to PackListFragment and the component to ViewModelComponent, so only
 * such subclasses can attach.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import prefs.PreferencesRepository;
import app.di.ViewModelComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBoundFragment extends BaseListFragment {
   /**
    * Built once by ensureComponentManager2 and then reused, so every getContext call returns the
    * same wrapper object.
    */
   public ViewComponentManager.FragmentContextWrapper componentManager2;
   /**
    * True when FragmentGetContextFix reports the fix as disabled; getContext then keeps returning
    * the wrapper even after super.getContext() becomes null.
    */
   public boolean hasBaseContext2;
   public boolean injected2 = false;

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated for this fragment get the Hilt wrapper as their context, not the bare
      // activity context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void inject() {
      // Both onAttach overloads call inject, so this flag makes injection happen only once.
      if (!injected2) {
         injected2 = true;
         PackFragmentEntryPoint entryPoint = (PackFragmentEntryPoint) generatedComponent();
         // Throws ClassCastException unless the concrete fragment is a PackListFragment.
         PackListFragment target = (PackListFragment) this;
         ViewModelComponent vmComponent = (ViewModelComponent) entryPoint;
         target.preferences = (PreferencesRepository) vmComponent.singletonComponent.localDataSourceProvider.get();
      }
   }

   public final void ensureComponentManager2() {
      if (componentManager2 == null) {
         Context ctx = super.getContext();
         componentManager2 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(ctx, this);
         hasBaseContext2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // Returns null only when there is no base context and the get-context fix is active.
      if (super.getContext() == null && !hasBaseContext2) {
         return null;
      }
      ensureComponentManager2();
      return componentManager2;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper manager = componentManager2;
      // If a wrapper already exists, it must belong to this same activity; a fragment re-attached
      // to a new activity fails here with IllegalStateException.
      Preconditions.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
      ensureComponentManager2();
      inject();
   }

   @Override
   public final void onAttach(Context ctx) {
      super.onAttach(ctx);
      ensureComponentManager2();
      inject();
   }
}
