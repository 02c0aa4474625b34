package P3;

import dagger.internal.DoubleCheck;

/** Dagger's DoubleCheck: a(provider) builds the object once and hands out that one. */
public final class a_2 {
    private a_2() {
    }

    public static R3.a_2 a(R3.a_2 provider) {
        javax.inject.Provider scoped = DoubleCheck.provider(provider);
        return scoped::get;
    }
}
