package registry;

import com.bumptech.glide.Glide;

import java.util.List;

import modules.AppModule;

/** Glide's RegistryFactory: Glide has built its registry with the modules by the time it is asked for. */
public final class RegistryInitializer {
    private RegistryInitializer() {
    }

    public static Object initialize(Glide glide, List modules, AppModule module) {
        return glide.getRegistry();
    }
}
