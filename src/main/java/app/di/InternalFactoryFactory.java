package app.di;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Hilt's InternalFactoryFactory, made from the class names of the view models the graph builds and
 * the builder of their component; kind is not read.
 */
public final class InternalFactoryFactory {
    public final DefaultViewModelFactories.InternalFactoryFactory factory;

    public InternalFactoryFactory(Set viewModelNames, int kind, ViewModelComponentBuilder builder) {
        Map<Class<?>, Boolean> keys = new HashMap<>();
        try {
            for (Object name : viewModelNames) {
                keys.put(Class.forName((String) name), true);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        this.factory = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, builder);
    }
}
