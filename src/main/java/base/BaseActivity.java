/*
 * Wires Hilt injection into an AppCompatActivity. The first context-available callback triggers
 * inject, which casts the lazily built component to PreviewActivityEntryPoint and fills
 * PackPreviewActivity's fields. The component manager is created once under double-checked
 * locking. The default view model factory is wrapped by Hilt's activity factory.
 */
package base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.preview.PreviewActivityEntryPoint;

import com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import host.ActivityHost;

/**
 * Hilt's base for PackPreviewActivity: the activity component comes from the application's graph
 * through the retained component, the fields are injected once the activity has a context, and
 * view models come from the graph's factory.
 */
public abstract class BaseActivity extends AppCompatActivity implements ActivityHost {
    private volatile ActivityComponentManager componentManager;
    /**
     * Set before inject runs, so a second context-available callback does nothing.
     */
    private boolean injected;

    public BaseActivity() {
        super();
        addOnContextAvailableListener(context -> injectOnce());
    }

    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(context -> injectOnce());
    }

    private void injectOnce() {
        if (!injected) {
            injected = true;
            inject();
        }
    }

    /**
     * This assumes the object is a PackPreviewActivity; any other subclass must override inject,
     * or the cast throws ClassCastException.
     */
    protected void inject() {
        ((PreviewActivityEntryPoint) generatedComponent()).injectPackPreviewActivity((PackPreviewActivity) this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // This is double-checked locking. The volatile field lets the unlocked read see a fully
        // built manager, and the lock keeps two threads from each building one.
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
