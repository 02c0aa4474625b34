/*
 * Base for a bottom-sheet fragment that acts as its own Hilt component manager. The component
 * holder is created lazily under a lock, the context and inflater are wrapped, and view models
 * come from Hilt's default factory layered over the fragment's own. Each onAttach overload checks
 * or builds the context wrapper and then, once per instance, fetches the generated component.
 * Casting that component and casting this to MotionFragment make up the whole injection step, so a
 * non-MotionFragment subclass fails at attach.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import bottomsheet.BaseSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt plumbing for the home tab (MotionFragment): wrapped context, a lazily built component and
 * one-time injection.
 */
public abstract class HiltBottomSheetBase extends BaseSheetFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean contextEnabled;
    /**
     * Written at most once, under lock. volatile lets the unlocked first check in
     * generatedComponent see a fully built manager.
     */
    public volatile FragmentComponentManager componentProvider;
    /**
     * Private monitor for the double-checked creation, kept separate from the fragment itself.
     */
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.contextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field plus the lock ensure only one component manager is ever
        // built, even with concurrent callers.
        if (this.componentProvider == null) {
            synchronized (this.lock) {
                if (this.componentProvider == null) {
                    this.componentProvider = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentProvider.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the framework default, so view models are created through Hilt with
        // the fragment's own factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless the context-fix flag was recorded as disabled;
        // otherwise it returns the wrapper, building it first if needed.
        if (super.getContext() == null && !this.contextEnabled) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // A wrapper from an earlier attach must resolve to this same activity; a fragment
        // reattached elsewhere fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The framework's onAttach(Context) calls onAttach(Activity) when the host is an activity,
        // so both overloads can run in one attach; this flag keeps the component fetch to one.
        if (!this.injected) {
            this.injected = true;
            MotionFragmentInjector injector = (MotionFragmentInjector) generatedComponent();
            MotionFragment motionFragment = (MotionFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Same one-time step as in the Activity overload; whichever overload runs first sets the
        // flag.
        if (!this.injected) {
            this.injected = true;
            MotionFragmentInjector injector = (MotionFragmentInjector) generatedComponent();
            MotionFragment motionFragment = (MotionFragment) this;
            injector.getClass();
        }
    }
}
