package v0;

import androidx.savedstate.SavedStateRegistryOwner;

/** SavedStateRegistryOwner under its R8 name. */
public interface e_2 extends SavedStateRegistryOwner {
}
