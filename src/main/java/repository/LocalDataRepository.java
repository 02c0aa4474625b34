package repository;

import android.content.SharedPreferences;

import app.database.PackDao;

/** The shared preferences and pack DAO under the names HomeViewModel uses. */
public interface LocalDataRepository {
    SharedPreferences getPrefs();

    PackDao packDao();
}
