package dagger.hilt.android.internal.managers;

/**
 * ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, on the singleton
 * component; the manager class is package-private, so the component reaches the interface here.
 */
public interface ActivityRetainedComponentBuilderEntryPoint extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
}
