package app.home;

/** What MotionFragment's Hilt base asks of the fragment component. */
public interface MotionFragmentInjector {
}
