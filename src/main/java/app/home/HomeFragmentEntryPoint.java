package app.home;

/** The same as HomePageInjector. */
public interface HomeFragmentEntryPoint extends HomePageInjector {
}
