package w0;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** SupportSQLiteOpenHelper.Factory: d(configuration) creates the open helper. */
public final class d_2 {
    public final SupportSQLiteOpenHelper.Factory factory;

    public d_2(SupportSQLiteOpenHelper.Factory factory) {
        this.factory = factory;
    }

    public final e_2 d(c_2 configuration) {
        return new e_2(factory.create(configuration.configuration));
    }
}
