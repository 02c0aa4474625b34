package app.home;

/** What HomePageFragment's Hilt base asks of the fragment component. */
public interface HomePageInjector {
}
