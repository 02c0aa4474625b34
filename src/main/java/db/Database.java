package db;

/** The Room database's main-thread check and transaction calls. */
public interface Database {
    void assertNotMainThread();

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();
}
