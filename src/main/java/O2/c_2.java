package O2;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;

/** Gson's ReflectionHelper under its R8 name: b describes a constructor. */
public final class c_2 {
    public static final g.h_2 a = new g.h_2();

    private c_2() {
    }

    public static String b(Constructor<?> constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }
}
