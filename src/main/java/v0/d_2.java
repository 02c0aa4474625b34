package v0;

import androidx.savedstate.SavedStateRegistryController;

/** SavedStateRegistryController under its R8 name. */
public final class d_2 {
    public final SavedStateRegistryController controller;

    public d_2(e_2 owner) {
        this.controller = SavedStateRegistryController.create(owner);
    }
}
