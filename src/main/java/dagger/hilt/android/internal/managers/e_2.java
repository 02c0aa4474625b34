package dagger.hilt.android.internal.managers;

/** ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, on the activity-retained component. */
public interface e_2 extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
}
