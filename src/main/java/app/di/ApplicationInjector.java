package app.di;

/** MainApplication's injector; MainApplication reads the providers of the component itself. */
public interface ApplicationInjector {
}
