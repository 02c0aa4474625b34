package app.database;

import com.lanberia.app.common.data.KeyValue;
import com.lanberia.app.common.data.Pack;
import com.lanberia.app.common.data.Sticker;

import s0.A_2;

/**
 * Delete adapter matching on each table's key column. Its entityType numbering differs from the
 * insert adapter's: 0 is key_value, 1 is pack, and any other value is sticker.
 */
public final class KeyValuePackStickerDeleteAdapter extends s0.h_2 {
    public final int entityType;

    public KeyValuePackStickerDeleteAdapter(A_2 db, int entityType) {
        super(db, 0);
        this.entityType = entityType;
    }

    @Override
    public final String f() {
        switch (entityType) {
            case 0: 
                return "DELETE FROM `key_value` WHERE `_key` = ?";
            case 1: 
                return "DELETE FROM `pack` WHERE `id` = ?";
            default: 
                return "DELETE FROM `sticker` WHERE `id` = ?";
        }
    }

    @Override
    public final void t(w0.h_2 statement, Object obj) {
        switch (entityType) {
            case 0: {
                KeyValue entity = (KeyValue) obj;
                if (entity.getKey() == null) {
                    statement.A(1);
                } else {
                    statement.o(1, entity.getKey());
                }
                return;
            }
            case 1: {
                Pack entity = (Pack) obj;
                if (entity.getId() == null) {
                    statement.A(1);
                } else {
                    statement.o(1, entity.getId());
                }
                return;
            }
            default: {
                Sticker entity = (Sticker) obj;
                // There is no nullif here, so an id of 0 deletes only a row whose stored id is 0.
                statement.P(1, entity.getId());
                return;
            }
        }
    }
}
