/*
 * Gives its holder the app's shared preferences and the pack DAO.
 */
package com.lanberia.app.data;

import android.content.SharedPreferences;

import app.database.PackDao;

public interface PreferencesHolder {
    SharedPreferences getPreferences();

    PackDao getPackDao();
}
