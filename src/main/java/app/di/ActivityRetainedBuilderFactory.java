package app.di;

public final class ActivityRetainedBuilderFactory implements R3.a_2 {
   @Override
   public final Object get() {
      // Every call returns a fresh builder; nothing is shared.
      return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
   }
}
