/*
 * Builds the Room database for the pack, sticker and key_value tables. Room calls createOpenHelper
 * and createInvalidationTracker while it sets the database up. The three DAO getters each build
 * their DAO once, on first use, and all of them share this database instance. clearAllTables
 * empties every table inside one transaction and then compacts the file.
 */
package com.lanberia.app.data;

import app.database.KeyValuePackStickerDeleteAdapter;
import app.database.KeyValuePackStickerInsertAdapter;
import app.database.KeyValueRepo;
import app.database.PackDao;
import app.database.PackSqlStatement;
import app.database.StickerDao;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Concrete database class with DAO fields that start as null and are filled in lazily by the
 * getters below.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * These DAO fields are volatile so a thread that skips the lock in a getter still sees either
     * null or a fully built DAO.
     */
    public volatile PackDao packDao;
    public volatile StickerDao stickerDao;
    public volatile KeyValueRepo keyValueDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Observers registered on any of these three tables are told when writes change them; the
        // two empty maps mean there are no shadow tables and no views.
        return new InvalidationTracker(this, shadowTables, viewTables, "pack", "sticker", "key_value");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares the two fixed strings with what the database file stores when it
        // opens, so they must stay in step with the schema.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new OpenHelperDelegate(this, 2, 1), "83541694e3a540253bdec9c08e09cf47", "b73d41b02f75798795a40f7e2fe5ea27");
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        SupportSQLiteOpenHelper.Configuration helperConfig = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelper, false, false);
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // An empty list means Room runs no auto-migrations for this database.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Each DAO maps to an empty list, so no type converter has to be supplied for any of them.
        hashMap.put(PackDao.class, Collections.emptyList());
        hashMap.put(StickerDao.class, Collections.emptyList());
        hashMap.put(KeyValueRepo.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, because the deletes and VACUUM below block.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Deferring foreign-key checks to commit lets the three DELETEs run in any order
            // inside the transaction.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            db.execSQL("DELETE FROM `pack`");
            db.execSQL("DELETE FROM `sticker`");
            db.execSQL("DELETE FROM `key_value`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The checkpoint runs after endTransaction so the deletions reach the main database
            // file before it is compacted.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final KeyValueRepo keyValueDao() {
        // Fast path without the lock; the second null check under the lock makes sure only one
        // repo is ever built.
        if (this.keyValueDao != null) {
            return this.keyValueDao;
        }
        synchronized (this) {
            if (this.keyValueDao == null) {
                // All four fields are set before the repo goes into the volatile field, so no
                // other thread can pick up a half-wired repo.
                KeyValueRepo keyValueRepo = new KeyValueRepo();
                keyValueRepo.store = this;
                keyValueRepo.dependencies = new KeyValuePackStickerInsertAdapter(this, 0);
                keyValueRepo.tree = new KeyValuePackStickerInsertAdapter(this, 1);
                keyValueRepo.visiting = new KeyValuePackStickerDeleteAdapter(this, 0);
                this.keyValueDao = keyValueRepo;
            }
            return this.keyValueDao;
        }
    }

    @Override
    public final PackDao packDao() {
        if (this.packDao != null) {
            return this.packDao;
        }
        synchronized (this) {
            if (this.packDao == null) {
                // Built the same way as keyValueDao, with the same lock and two null checks.
                this.packDao = new PackDao(this);
            }
            return this.packDao;
        }
    }

    @Override
    public final StickerDao stickerDao() {
        if (this.stickerDao != null) {
            return this.stickerDao;
        }
        synchronized (this) {
            if (this.stickerDao == null) {
                StickerDao stickerDao = new StickerDao();
                stickerDao.store = this;
                // The integers passed to the shared adapter classes decide which statement each
                // adapter handles.
                stickerDao.insertAdapter = new KeyValuePackStickerInsertAdapter(this, 4);
                stickerDao.updateAdapter = new KeyValuePackStickerInsertAdapter(this, 5);
                stickerDao.deleteAdapter = new KeyValuePackStickerDeleteAdapter(this, 2);
                stickerDao.sqlStatement = new PackSqlStatement(this, 4);
                this.stickerDao = stickerDao;
            }
            return this.stickerDao;
        }
    }
}
