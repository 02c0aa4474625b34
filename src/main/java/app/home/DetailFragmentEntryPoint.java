package app.home;

/** The same as MotionFragmentInjector. */
public interface DetailFragmentEntryPoint extends MotionFragmentInjector {
}
