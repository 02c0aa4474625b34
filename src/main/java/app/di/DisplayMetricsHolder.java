/*
 * Supplies Hilt with the application's singleton component, built from fresh module instances and
 * an ApplicationContextModule around owner.
 */
package app.di;

import android.content.Context;

import app.module.FavoritePageCompanion;
import app.module.SettingPageCompanion;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/** The application's component supplier, which creates the singleton component; kind is not read. */
public final class DisplayMetricsHolder implements ComponentSupplier {
    public final Object owner;
    public final int kind;

    public DisplayMetricsHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Each call builds a new component; owner must be a Context, or the cast throws
        // ClassCastException.
        return new SingletonComponent(new SettingPageCompanion(), new ApplicationContextModule((Context) owner), new FavoritePageCompanion(),
                new SettingPageCompanion(), new FavoritePageCompanion());
    }
}
