/*
 * Supplies the SQL text that Room compiles for a reusable write statement, chosen by kind:
 * clearing the pack or sticker table, or setting one pack's favorite, cached or added flag by id.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PackSqlStatement extends SharedSQLiteStatement {

    public final int kind;

    public PackSqlStatement(RoomDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // For kinds 1 and 3 the caller binds the new flag value first and the pack id second. Kind
        // 2 binds only the id.
        switch (this.kind) {
            case 0:
                return "DELETE FROM pack";

            case 1:
                return "UPDATE pack SET is_favorite = ? WHERE id = ?";

            case 2:
                return "UPDATE pack SET is_cached = 1 WHERE id = ?";

            case 3:
                return "UPDATE pack SET isAdded = ? WHERE id = ?";

            default:
                return "DELETE FROM sticker";
        }
    }
}
