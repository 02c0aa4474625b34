/*
 * Sets the content layout through BaseActivity's constructor and, when BaseActivity calls
 * inject(), has the activity's generated component fill this instance's fields as a HomeActivity.
 */
package screen;

import app.injector.ActivityInjector;

import base.BaseActivity;

import com.lanberia.app.wasticker.ui.home.activity.HomeActivity;

/** Hilt's base for HomeActivity: as BaseActivity, injecting HomeActivity's fields. */
public abstract class HomeActivityBase extends BaseActivity {
    public HomeActivityBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The cast throws ClassCastException unless the runtime object is a HomeActivity, so only
     * HomeActivity should extend this base.
     */
    @Override
    protected void inject() {
        ((ActivityInjector) generatedComponent()).injectHomeActivity((HomeActivity) this);
    }
}
