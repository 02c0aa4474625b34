package s0;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A pooled RoomSQLiteQuery: b(argCount, sql) acquires one, A/o/P bind NULL, a string or a long at
 * a 1-based index, and s() hands it back to the pool.
 */
public final class E_2 implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    private E_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static E_2 b(int argCount, String sql) {
        return new E_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public final void A(int index) {
        query.bindNull(index);
    }

    public final void o(int index, String value) {
        query.bindString(index, value);
    }

    public final void P(int index, long value) {
        query.bindLong(index, value);
    }

    public final void s() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
