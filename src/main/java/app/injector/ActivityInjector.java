/*
 * A component that implements this is cast to it, so HomeActivity can have its dependencies
 * filled.
 */
package app.injector;

import com.lanberia.app.wasticker.ui.home.activity.HomeActivity;

/** Fills HomeActivity's injected fields. */
public interface ActivityInjector {
    void injectHomeActivity(HomeActivity homeActivity);
}
