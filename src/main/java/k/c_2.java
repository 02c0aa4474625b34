package k;

import androidx.room.SharedSQLiteStatement;

import s0.A_2;

/**
 * Room's SharedSQLiteStatement: one compiled statement reused while no one else holds it. f() is
 * its text, c() acquires and k(statement) releases it.
 */
public abstract class c_2 implements statements.SharedStatement {
    private final SharedSQLiteStatement shared;

    public c_2(A_2 database) {
        this.shared = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return c_2.this.f();
            }
        };
    }

    public abstract String f();

    public final w0.h_2 c() {
        return new w0.h_2(shared.acquire());
    }

    public final void k(w0.h_2 statement) {
        shared.release(statement.statement);
    }

    @Override
    public final sqlite.SqliteStatement acquire() {
        return c();
    }

    @Override
    public final void release(sqlite.SqliteStatement statement) {
        k((w0.h_2) statement);
    }
}
