/*
 * Hilt wiring for FavoritePageFragment. The fragment's context and layout inflater are wrapped in
 * a Hilt component context. On attach, the preferences repository is taken from the singleton
 * component and stored in the fragment. The wrapper is built lazily by ensureComponentManager3,
 * and injected3 makes injection run at most once per instance. inject casts this to
 * FavoritePageFragment, so any other subclass would fail with a ClassCastException.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.di.ViewModelComponent;

import dagger.hilt.internal.Preconditions;
import prefs.PreferencesRepository;

public abstract class HiltBaseFragment extends BaseListFragment {
    public ContextWrapper componentManager3;
    public boolean contextEnabled;
    public boolean injected3 = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void inject() {
        if (!this.injected3) {
            this.injected3 = true;
            // generatedComponent comes from a superclass; its result is cast to the page injector
            // and then to ViewModelComponent to reach the singleton provider.
            FavoritePageInjector injector = (FavoritePageInjector) generatedComponent();
            ((FavoritePageFragment) this).preferences = (PreferencesRepository) ((ViewModelComponent) injector).singletonComponent.localDataSourceProvider.get();
        }
    }

    public final void ensureComponentManager3() {
        if (this.componentManager3 == null) {
            Context context = super.getContext();
            this.componentManager3 = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the unwrapped context. When it is true, getContext keeps
            // returning the wrapper even after the base context has gone null.
            this.contextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextEnabled) {
            return null;
        }
        ensureComponentManager3();
        return this.componentManager3;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager3;
        // Rejects reattaching to a different activity: a wrapper left from an earlier attach must
        // resolve to this same activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager3();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager3();
        // The framework's onAttach(Context) also calls onAttach(Activity) when the host is an
        // activity, so both overloads can run for one attach; the injected3 guard keeps injection
        // to a single run.
        inject();
    }
}
