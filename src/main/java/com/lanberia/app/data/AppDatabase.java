package com.lanberia.app.data;

import app.database.KeyValueRepo;
import app.database.PackDao;
import app.database.StickerDao;

import s0.A_2;

/**
 * Declares the three DAOs. AppDatabase_Impl creates each one lazily, once per instance.
 */
public abstract class AppDatabase extends A_2 {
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
}
