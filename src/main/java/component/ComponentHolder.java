package component;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's GeneratedComponentManager: the fragment hands out its component. */
public interface ComponentHolder extends GeneratedComponentManager<Object> {
}
