package sqlite;

/** A compiled statement that binds strings and runs as an update or delete. */
public interface SqliteStatement {
    void bindString(int index, String value);

    int executeUpdateDelete();
}
