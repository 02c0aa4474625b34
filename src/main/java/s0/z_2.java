package s0;

import android.content.Context;

import androidx.room.RoomDatabase;

/**
 * Room's database builder. l is requireMigration (false drops and recreates the tables when no
 * migration exists); m_3 allows the same on a downgrade. b() builds.
 */
public final class z_2 extends RoomDatabase.Builder {
    public boolean l = true;
    public boolean m_3;

    public z_2(Context context, Class klass, String name) {
        super(context, klass, name);
    }

    public final RoomDatabase b() {
        if (!l) {
            fallbackToDestructiveMigration();
        }
        if (m_3) {
            fallbackToDestructiveMigrationOnDowngrade();
        }
        return (RoomDatabase) build();
    }
}
