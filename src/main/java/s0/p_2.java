package s0;

import androidx.room.InvalidationTracker;

import java.util.Map;

/** Room's InvalidationTracker over the given tables. */
public final class p_2 extends InvalidationTracker {
    public p_2(A_2 database, Map shadowTables, Map viewTables, String... tableNames) {
        super(database, shadowTables, viewTables, tableNames);
    }
}
