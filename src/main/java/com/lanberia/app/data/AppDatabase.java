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
}
