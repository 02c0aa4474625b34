/*
 * Deletes one key_value, pack or sticker row by its primary key through Room's deletion adapter.
 * entityType is fixed at construction and picks both the SQL in createQuery and the cast in bind,
 * so the two switches must stay in step: 0 is key_value, 1 is pack, and any other value is
 * sticker.
 */
package app.database;

import com.lanberia.app.common.data.KeyValue;
import com.lanberia.app.common.data.Pack;
import com.lanberia.app.common.data.Sticker;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class KeyValuePackStickerDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int entityType;

    public KeyValuePackStickerDeleteAdapter(RoomDatabase db, int entityType) {
        super(db);
        this.entityType = entityType;
    }

    @Override
    public final String createQuery() {
        switch (entityType) {
            case 0: 
                return "DELETE FROM `key_value` WHERE `_key` = ?";
            case 1: 
                return "DELETE FROM `pack` WHERE `id` = ?";
            // Any value other than 0 and 1, negatives included, targets the sticker table.
            default: 
                return "DELETE FROM `sticker` WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (entityType) {
            case 0: {
                // Throws ClassCastException if obj is not a KeyValue, before anything is bound.
                KeyValue entity = (KeyValue) obj;
                if (entity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKey());
                }
                return;
            }
            case 1: {
                Pack entity = (Pack) obj;
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                return;
            }
            default: {
                Sticker entity = (Sticker) obj;
                // Sticker ids are bound as a long with no null branch, unlike the string keys.
                statement.bindLong(1, entity.getId());
                return;
            }
        }
    }
}
