package dagger.hilt.android.internal.managers;

/**
 * ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, on the activity-retained
 * component; the manager class is package-private, so the component reaches the interface here.
 */
public interface ActivityRetainedLifecycleEntryPoint extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
}
