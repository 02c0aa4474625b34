package e1;

import android.content.Context;

import app.di.SingletonComponent;
import app.module.FavoritePageCompanion;
import app.module.SettingPageCompanion;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/** Kind 28: the application's component supplier, which creates the singleton component. */
public final class DisplayMetricsHolder implements ComponentSupplier {
    public final Object owner;
    public final int kind;

    public DisplayMetricsHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new SingletonComponent(new SettingPageCompanion(), new J0.f_2((Context) owner), new FavoritePageCompanion(),
                new SettingPageCompanion(), new FavoritePageCompanion());
    }
}
