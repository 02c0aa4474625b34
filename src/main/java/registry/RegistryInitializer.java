package registry;

import com.bumptech.glide.c_2;

import java.util.List;

import modules.AppModule;

/** Glide's RegistryFactory: Glide has built its registry with the modules by the time it is asked for. */
public final class RegistryInitializer {
    private RegistryInitializer() {
    }

    public static Object initialize(c_2 glide, List modules, AppModule module) {
        return glide.glide.getRegistry();
    }
}
