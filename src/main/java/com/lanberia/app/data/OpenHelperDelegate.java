/*
 * Room calls these hooks while it opens the stickers database: createAllTables and onCreate when
 * the file is new, dropAllTables on a destructive migration, onPreMigrate and onPostMigrate around
 * a migration, onValidateSchema to check the result, and onOpen on every open. The hooks that end
 * a phase pass the database on to the owning AppDatabase, so its registered callbacks run too. The
 * SQL here must stay in step with the identity hash written into room_master_table.
 */
package com.lanberia.app.data;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;

/**
 * The schema of the stickers database (RoomOpenHelper.Delegate): pack, sticker, whose pack_id
 * refers to pack and is indexed, and key_value. These statements give the identity hashes that
 * AppDatabase_Impl checks. kind is kept but not read.
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final AppDatabase database;
    public final int kind;

    public OpenHelperDelegate(AppDatabase database, int version, int kind) {
        // Room compares this version with the one stored in the database file to decide whether a
        // migration is needed.
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `key_value` (`_key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`_key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `pack` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `total_size` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `is_animated` INTEGER NOT NULL, `is_locked` INTEGER NOT NULL, `is_encrypt` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `isAdded` INTEGER NOT NULL, `is_cached` INTEGER NOT NULL, `datetime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted sticker for a new row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sticker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pack_id` TEXT NOT NULL, `emojis` TEXT NOT NULL, `url` TEXT NOT NULL, `path` TEXT NOT NULL, `position` INTEGER NOT NULL, `is_cached` INTEGER NOT NULL, FOREIGN KEY(`pack_id`) REFERENCES `pack`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing pack_id lets lookups of one pack's stickers, and the cascade from a deleted
        // pack, avoid scanning the whole sticker table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sticker_pack_id` ON `sticker` (`pack_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at this fixed id, so running it again overwrites
        // the stored hash instead of adding a row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '83541694e3a540253bdec9c08e09cf47')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `key_value`");
        db.execSQL("DROP TABLE IF EXISTS `pack`");
        db.execSQL("DROP TABLE IF EXISTS `sticker`");
        // Runs only after the tables are gone, so AppDatabase's drop callbacks see an empty
        // schema.
        database.onTablesDropped(db);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        database.onTablesCreated(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Deleting a pack deletes its stickers only while foreign keys are on.
        db.execSQL("PRAGMA foreign_keys = ON");
        database.onOpened(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's full-text-search sync triggers before the migration changes any tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /** Each table must hold the columns the DAOs read. */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each row is a table name followed by the columns it must have. The check only asks that
        // the found columns include these, so extra columns pass, and types, nullability and keys
        // are not compared.
        String[][] tables = {
                {"key_value", "_key", "value"},
                {"pack", "id", "name", "avatar", "total_size", "is_new", "is_animated", "is_locked", "is_encrypt", "is_favorite", "isAdded", "is_cached", "datetime"},
                {"sticker", "id", "pack_id", "emojis", "url", "path", "position", "is_cached"}};
        for (String[] table : tables) {
            TableInfo found = TableInfo.read(db, table[0]);
            // subList(1, length) skips the table name; for key_value it checks that both _key and
            // value are present.
            if (!found.columns.keySet().containsAll(Arrays.asList(table).subList(1, table.length))) {
                // Returns at the first failing table, so the message names only that table,
                // together with what was found.
                return new RoomOpenHelper.ValidationResult(false, table[0] + " lacks columns.\n Found:\n" + found);
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
