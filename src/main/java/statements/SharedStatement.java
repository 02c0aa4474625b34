package statements;

import sqlite.SqliteStatement;

/** A shared statement taken with acquire() and handed back with release(). */
public interface SharedStatement {
    SqliteStatement acquire();

    void release(SqliteStatement statement);
}
