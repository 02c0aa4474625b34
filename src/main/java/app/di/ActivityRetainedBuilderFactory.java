package app.di;

import javax.inject.Provider;

public final class ActivityRetainedBuilderFactory implements Provider {
   @Override
   public final Object get() {
      // Every call returns a fresh lifecycle; nothing is shared.
      return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
   }
}
