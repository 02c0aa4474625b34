/*
 * Builds and binds Room insert statements for key_value, pack and sticker rows. entityType picks
 * one of six statements in pairs: 0 and 1 for key_value, 2 and 3 for pack, 4 and any other value
 * for sticker, the first of each pair using INSERT OR REPLACE and the second INSERT OR IGNORE.
 * bind casts the object to the entity that createQuery's table holds and hands it to bindKeyValue,
 * bindPack or bindSticker, which fill the placeholders by position. Because the SQL and the
 * binding sit in separate switches, a new type or column must be added to both.
 */
package app.database;

import com.lanberia.app.common.data.KeyValue;
import com.lanberia.app.common.data.Pack;
import com.lanberia.app.common.data.Sticker;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class KeyValuePackStickerInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Fixed at construction and read by every switch here; 5, any value above 5 and any negative
     * value all behave the same way.
     */
    public final int entityType;

    public KeyValuePackStickerInsertAdapter(RoomDatabase db, int entityType) {
        super(db);
        this.entityType = entityType;
    }

    @Override
    public final String createQuery() {
        switch (entityType) {
            case 0: 
                // On a clashing _key, SQLite deletes the old row and inserts this one in its
                // place.
                return "INSERT OR REPLACE INTO `key_value` (`_key`,`value`) VALUES (?,?)";
            case 1: 
                // On a clashing _key, the new row is dropped and the stored one is kept unchanged.
                return "INSERT OR IGNORE INTO `key_value` (`_key`,`value`) VALUES (?,?)";
            case 2: 
                // Twelve columns, bound in this order by bindPack. isAdded is the one column not
                // in snake case, and the name must match the table exactly as written.
                return "INSERT OR REPLACE INTO `pack` (`id`,`name`,`avatar`,`total_size`,`is_new`,`is_animated`,`is_locked`,`is_encrypt`,`is_favorite`,`isAdded`,`is_cached`,`datetime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3: 
                return "INSERT OR IGNORE INTO `pack` (`id`,`name`,`avatar`,`total_size`,`is_new`,`is_animated`,`is_locked`,`is_encrypt`,`is_favorite`,`isAdded`,`is_cached`,`datetime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4: 
                // nullif(?, 0) turns an id of 0 into NULL and passes any other id through, so
                // getId() 7 inserts 7. If id is an INTEGER PRIMARY KEY, SQLite then picks a fresh
                // rowid for the NULL. A nonzero id that already exists replaces that row.
                return "INSERT OR REPLACE INTO `sticker` (`id`,`pack_id`,`emojis`,`url`,`path`,`position`,`is_cached`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            default: 
                // Same columns and nullif handling as case 4, but a nonzero id that already exists
                // leaves the stored sticker untouched.
                return "INSERT OR IGNORE INTO `sticker` (`id`,`pack_id`,`emojis`,`url`,`path`,`position`,`is_cached`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Each case casts obj to the entity for its table. A mismatched object throws
        // ClassCastException before any placeholder is bound.
        switch (entityType) {
            case 0: {
                KeyValue entity = (KeyValue) obj;
                bindKeyValue(statement, entity);
                return;
            }
            // Differs from case 0 only in the SQL chosen by createQuery; the binding is the same.
            case 1: {
                KeyValue entity = (KeyValue) obj;
                bindKeyValue(statement, entity);
                return;
            }
            case 2: {
                Pack entity = (Pack) obj;
                bindPack(statement, entity);
                return;
            }
            case 3: {
                Pack entity = (Pack) obj;
                bindPack(statement, entity);
                return;
            }
            case 4: {
                Sticker entity = (Sticker) obj;
                bindSticker(statement, entity);
                return;
            }
            // Reached for entityType 5 and for every value outside 0 to 4, matching the default
            // SQL in createQuery.
            default: {
                Sticker entity = (Sticker) obj;
                bindSticker(statement, entity);
                return;
            }
        }
    }

    /**
     * Both branches bind the same way. Placeholder 1 is the key and 2 the value, in the column
     * order of createQuery(). Null fields go through bindNull and the rest through bindString.
     */
    public final void bindKeyValue(SupportSQLiteStatement statement, KeyValue value) {
        // bind calls this only with 0 or 1, and 1 falls to the default branch.
        switch (entityType) {
            case 0: {
                if (value.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getKey());
                }
                if (value.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getValue());
                }
                return;
            }
            default: {
                if (value.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getKey());
                }
                if (value.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getValue());
                }
                return;
            }
        }
    }

    /**
     * Binds all twelve pack placeholders in the column order of createQuery(), so a change to that column
     * list means renumbering here. Both branches are the same, so every entityType gets this
     * binding.
     */
    public final void bindPack(SupportSQLiteStatement statement, Pack pack) {
        // bind reaches this only with 2 or 3, and 3 takes the default branch.
        switch (entityType) {
            case 2: {
                // id, name and avatar are the nullable string columns; a null goes through
                // bindNull so the slot is never left unbound from an earlier use.
                if (pack.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, pack.getId());
                }
                if (pack.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, pack.getName());
                }
                if (pack.getAvatar() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, pack.getAvatar());
                }
                statement.bindLong(4, pack.getTotalSize());
                // Each boolean flag is stored as 1 or 0, so a pack with isNew true and isLocked
                // false binds 1 at slot 5 and 0 at slot 7.
                statement.bindLong(5, pack.isNew() ? 1L : 0L);
                statement.bindLong(6, pack.isAnimated() ? 1L : 0L);
                statement.bindLong(7, pack.isLocked() ? 1L : 0L);
                statement.bindLong(8, pack.isEncrypt() ? 1L : 0L);
                statement.bindLong(9, pack.isFavorite() ? 1L : 0L);
                statement.bindLong(10, pack.isAdded() ? 1L : 0L);
                statement.bindLong(11, pack.isCached() ? 1L : 0L);
                // datetime is bound as a plain long, with no conversion here.
                statement.bindLong(12, pack.getDatetime());
                return;
            }
            default: {
                if (pack.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, pack.getId());
                }
                if (pack.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, pack.getName());
                }
                if (pack.getAvatar() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, pack.getAvatar());
                }
                statement.bindLong(4, pack.getTotalSize());
                statement.bindLong(5, pack.isNew() ? 1L : 0L);
                statement.bindLong(6, pack.isAnimated() ? 1L : 0L);
                statement.bindLong(7, pack.isLocked() ? 1L : 0L);
                statement.bindLong(8, pack.isEncrypt() ? 1L : 0L);
                statement.bindLong(9, pack.isFavorite() ? 1L : 0L);
                statement.bindLong(10, pack.isAdded() ? 1L : 0L);
                statement.bindLong(11, pack.isCached() ? 1L : 0L);
                statement.bindLong(12, pack.getDatetime());
                return;
            }
        }
    }

    /**
     * Both branches bind the same way. The id goes straight to bindLong with no null branch, unlike the
     * string fields; pass 0 to reach the NULL produced by nullif in createQuery().
     */
    public final void bindSticker(SupportSQLiteStatement statement, Sticker sticker) {
        // bind reaches this only with 4 or any other value, and everything other than 4 takes the
        // default branch.
        switch (entityType) {
            case 4: {
                statement.bindLong(1, sticker.getId());
                // pack_id, emojis, url and path may be null and bind NULL, so a sticker can be
                // stored without a pack_id unless the table forbids it.
                if (sticker.getPackId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, sticker.getPackId());
                }
                if (sticker.getEmojis() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, sticker.getEmojis());
                }
                if (sticker.getUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, sticker.getUrl());
                }
                if (sticker.getPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, sticker.getPath());
                }
                // position is bound as given; nothing here checks its range or that it is unique
                // within a pack.
                statement.bindLong(6, sticker.getPosition());
                // is_cached uses the same 1 for true, 0 for false encoding as the pack flags.
                statement.bindLong(7, sticker.isCached() ? 1L : 0L);
                return;
            }
            default: {
                statement.bindLong(1, sticker.getId());
                if (sticker.getPackId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, sticker.getPackId());
                }
                if (sticker.getEmojis() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, sticker.getEmojis());
                }
                if (sticker.getUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, sticker.getUrl());
                }
                if (sticker.getPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, sticker.getPath());
                }
                statement.bindLong(6, sticker.getPosition());
                statement.bindLong(7, sticker.isCached() ? 1L : 0L);
                return;
            }
        }
    }
}
