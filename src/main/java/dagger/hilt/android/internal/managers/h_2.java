package dagger.hilt.android.internal.managers;

/** FragmentComponentManager.FragmentComponentBuilderEntryPoint, on the activity component. */
public interface h_2 extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
}
