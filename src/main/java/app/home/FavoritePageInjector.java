package app.home;

/** What FavoritePageFragment's Hilt base asks of the fragment component. */
public interface FavoritePageInjector {
}
