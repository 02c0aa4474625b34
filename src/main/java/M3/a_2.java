package M3;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt's ActivityEntryPoint: the activity component hands out the view-model factory factory. */
public interface a_2 extends DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.components.ActivityComponent {
    A1.d_2 getHiltViewModelFactory();

    @Override
    default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return getHiltViewModelFactory().a;
    }
}
