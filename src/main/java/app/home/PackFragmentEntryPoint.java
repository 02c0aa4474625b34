package app.home;

/** What PackListFragment's Hilt base asks of the fragment component. */
public interface PackFragmentEntryPoint {
}
