package app.home;

/** What BaseListFragment's Hilt base asks of the fragment component. */
public interface FragmentEntryPoint {
}
