package repository;

import android.content.SharedPreferences;

import app.database.PackDao;

/** The app's shared preferences and the pack DAO. */
public interface PreferencesHolder {
    SharedPreferences getPreferences();

    PackDao getPackDao();

    PackDao packDao();
}
