package s0;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's RoomDatabase under the names the compiled code uses: b() asserts no suspending
 * transaction, c() begins, m() marks successful and j() ends a transaction. Subclasses supply the
 * generated parts as d(), e(f_2), f(LinkedHashMap), h() and i().
 */
public abstract class A_2 extends RoomDatabase implements db.Database {

    public abstract p_2 d();

    public abstract w0.e_2 e(f_2 configuration);

    public abstract List f(LinkedHashMap autoMigrationSpecs);

    public abstract Set h();

    public abstract Map i();

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        return d();
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return e(new f_2(configuration));
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return f(new LinkedHashMap(autoMigrationSpecs));
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return h();
    }

    @Override
    protected final Map getRequiredTypeConverters() {
        return i();
    }

    public final void b() {
        assertNotSuspendingTransaction();
    }

    public final void c() {
        beginTransaction();
    }

    public final void m() {
        setTransactionSuccessful();
    }

    public final void j() {
        endTransaction();
    }

    /** What a generated open helper delegate does in onOpen, reached from outside the subclass. */
    public final void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }

    /** Tells the registered callbacks that the tables were created (kind 0) or dropped (other). */
    public final void notifyCallbacks(SupportSQLiteDatabase db, int kind) {
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                if (kind == 0) {
                    callback.onCreate(db);
                } else {
                    callback.onDestructiveMigration(db);
                }
            }
        }
    }
}
