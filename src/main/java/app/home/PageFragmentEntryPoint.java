package app.home;

/** The same as FavoritePageInjector. */
public interface PageFragmentEntryPoint extends FavoritePageInjector {
}
