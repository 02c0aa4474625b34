package app.common;

import app.database.PackDao;
import app.database.StickerDao;

import com.lanberia.app.data.AppDatabase;

/** The local data: the DAOs and the database behind them. */
public interface DataRepository {
    PackDao packDao();

    StickerDao stickerDao();

    AppDatabase getDatabase();
}
