package com.lanberia.app.data;

import app.database.KeyValueRepo;
import app.database.PackDao;
import app.database.StickerDao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Declares the three DAOs. AppDatabase_Impl creates each one lazily, once per instance.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract PackDao packDao();
    public abstract StickerDao stickerDao();
    public abstract KeyValueRepo keyValueDao();

    /** The data version (entity.DataVersion) is a key_value row. */
    public final KeyValueRepo versionDao() {
        return keyValueDao();
    }

    /** The seed version (entities.SeedVersion) is a key_value row. */
    public final KeyValueRepo seedVersionDao() {
        return keyValueDao();
    }

    /** What the open helper's delegate does once the database is open: Room's own setup, then the callbacks. */
    final void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }

    /** Tells the registered callbacks that the tables were created. */
    final void onTablesCreated(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    /** Tells the registered callbacks that the tables were dropped for a destructive migration. */
    final void onTablesDropped(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }
}
