package app.home;

/** What HomeSearchFragment's Hilt base asks of the fragment component. */
public interface ListFragmentEntryPoint {
}
