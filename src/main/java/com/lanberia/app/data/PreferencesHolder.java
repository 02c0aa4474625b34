package Z2;

import android.content.SharedPreferences;

import app.database.PackDao;

public interface PreferencesHolder {
    SharedPreferences getPreferences();

    PackDao getPackDao();
}
