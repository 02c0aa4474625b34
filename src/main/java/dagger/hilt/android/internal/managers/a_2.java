package dagger.hilt.android.internal.managers;

/** ActivityComponentManager.ActivityComponentBuilderEntryPoint, on the activity-retained component. */
public interface a_2 extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
}
