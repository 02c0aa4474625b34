package w0;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A SupportSQLiteStatement: A binds NULL, o a string and P a long at a 1-based index; Y() runs it
 * as an insert and returns the row id, u() as an update or delete and returns the row count.
 */
public final class h_2 implements sqlite.SqliteStatement {
    public final SupportSQLiteStatement statement;

    public h_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public final void A(int index) {
        statement.bindNull(index);
    }

    public final void o(int index, String value) {
        statement.bindString(index, value);
    }

    public final void P(int index, long value) {
        statement.bindLong(index, value);
    }

    public final long Y() {
        return statement.executeInsert();
    }

    public final int u() {
        return statement.executeUpdateDelete();
    }

    @Override
    public final void bindString(int index, String value) {
        o(index, value);
    }

    @Override
    public final int executeUpdateDelete() {
        return u();
    }
}
