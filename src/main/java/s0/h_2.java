package s0;

/**
 * Room's EntityDeletionOrUpdateAdapter (kind 0) and EntityInsertionAdapter (kind 1): f() is the
 * statement text and t(statement, entity) binds one entity.
 */
public abstract class h_2 extends k.c_2 {
    public final int kind;

    public h_2(A_2 db, int kind) {
        super(db);
        this.kind = kind;
    }

    public abstract void t(w0.h_2 statement, Object entity);

    /** Binds and runs the statement once per entity: inserts for kind 1, deletes or updates for 0. */
    public final void handleAll(Iterable<?> entities) {
        w0.h_2 statement = c();
        try {
            for (Object entity : entities) {
                t(statement, entity);
                if (kind == 1) {
                    statement.Y();
                } else {
                    statement.u();
                }
            }
        } finally {
            k(statement);
        }
    }
}
