package A1;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Hilt's InternalFactoryFactory under its R8 name, made from the class names of the view models the
 * graph builds and the builder of their component.
 */
public final class d_2 {
    public final DefaultViewModelFactories.InternalFactoryFactory a;

    public d_2(Set viewModelNames, int kind, ViewModelComponentBuilder builder) {
        Map<Class<?>, Boolean> keys = new HashMap<>();
        try {
            for (Object name : viewModelNames) {
                keys.put(Class.forName((String) name), true);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        this.a = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, builder);
    }
}
