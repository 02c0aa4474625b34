package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.b0_2;

import bottomsheet.BaseSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.j_2;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt plumbing for the home tab (MotionFragment): wrapped context, a lazily built component and
 * one-time injection.
 */
public abstract class HiltBottomSheetBase extends BaseSheetFragment implements GeneratedComponentManager<Object> {
    public j_2 componentManager;
    public boolean contextEnabled;
    public volatile g_2 componentProvider;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapper tied to this fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new j_2(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new j_2(context, this);
            this.contextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field plus the lock ensure only one g_2 is ever
        // built, even with concurrent callers.
        if (this.componentProvider == null) {
            synchronized (this.lock) {
                if (this.componentProvider == null) {
                    this.componentProvider = new g_2(this);
                }
            }
        }
        return this.componentProvider.c();
    }

    @Override
    public final b0_2 getDefaultViewModelProviderFactory() {
        return new b0_2(DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()));
    }

    @Override
    public final Context getContext() {
        // Before attach, this returns null unless contextEnabled was set.
        if (super.getContext() == null && !this.contextEnabled) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        j_2 wrapper = this.componentManager;
        // A second attach must use the same activity; a retained fragment fails here.
        Preconditions.checkState(wrapper == null || g_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Injection runs at most once, even across repeated onAttach calls.
        if (!this.injected) {
            this.injected = true;
            MotionFragmentInjector injector = (MotionFragmentInjector) generatedComponent();
            MotionFragment motionFragment = (MotionFragment) this;
            // getClass is the only use of the injector here, so a null component fails at once.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The component manager must exist before generatedComponent is asked for.
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            MotionFragmentInjector injector = (MotionFragmentInjector) generatedComponent();
            MotionFragment motionFragment = (MotionFragment) this;
            injector.getClass();
        }
    }
}
