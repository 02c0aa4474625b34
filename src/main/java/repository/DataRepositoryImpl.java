/*
 * Serves local data from a Room database and shared preferences, both assigned to public fields
 * before use. Each DAO getter fetches the DAO from the database on every call. The settings flow
 * is created on first request and seeded from the animated preference. A preference listener then
 * keeps it current. Version lookups read key_value rows and return -1 when a row is missing.
 */
package repository;

import android.content.SharedPreferences;

import app.database.PackDao;
import app.database.StickerDao;

import com.lanberia.app.common.data.KeyValue;
import com.lanberia.app.data.AppDatabase;

import entities.SeedVersion;
import entity.DataVersion;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app's local data: the Room database and the default shared preferences. Every local data
 * interface the screens, the provider and the application use is this one object.
 */
public class DataRepositoryImpl implements DataRepository, PreferencesHolder, SettingsSource, LocalDataRepository,
        VersionedDataRepository, com.lanberia.app.data.DataRepository, com.lanberia.app.data.PreferencesHolder,
        com.lanberia.app.data.StickerDaoHolder, data.PreferencesHolder, app.data.DataRepository, app.data.DataSource,
        preferences.AppPreferences, prefs.PreferencesRepository {
    /** The preference the settings page toggles: preview stickers animated. */
    public static final String ANIMATED = "animated";

    /**
     * Must be assigned before any DAO or version call, since each one dereferences it.
     */
    public AppDatabase database;
    /**
     * Must be set before getSettings or any preference getter is used.
     */
    public SharedPreferences preferences;
    private MutableStateFlow<Boolean> settings;
    // SharedPreferences keeps listeners weakly, so this one lives as long as the repository.
    private final SharedPreferences.OnSharedPreferenceChangeListener settingsListener = (prefs, key) -> {
        // Only the animated key is mirrored; other preference changes leave the flow untouched.
        // The flow is already set here because the listener is registered after the flow is
        // created.
        if (ANIMATED.equals(key)) {
            settings.setValue(prefs.getBoolean(ANIMATED, true));
        }
    };

    @Override
    public AppDatabase getDatabase() {
        return database;
    }

    @Override
    public SharedPreferences getPreferences() {
        return preferences;
    }

    @Override
    public SharedPreferences getPrefs() {
        return preferences;
    }

    @Override
    public PackDao packDao() {
        return database.packDao();
    }

    @Override
    public PackDao getPackDao() {
        return database.packDao();
    }

    @Override
    public StickerDao stickerDao() {
        return database.stickerDao();
    }

    @Override
    public StickerDao getStickerDao() {
        return database.stickerDao();
    }

    @Override
    public synchronized Flow<Boolean> getSettings() {
        // Being synchronized, concurrent first callers share one flow and register the listener
        // only once.
        if (settings == null) {
            // A missing animated preference counts as true, the same default the listener uses.
            settings = StateFlowKt.MutableStateFlow(preferences.getBoolean(ANIMATED, true));
            preferences.registerOnSharedPreferenceChangeListener(settingsListener);
        }
        return settings;
    }

    @Override
    public int getDataVersion() {
        return version(DataVersion.KEY);
    }

    @Override
    public int getSeedVersion() {
        return version(SeedVersion.KEY);
    }

    private int version(String key) {
        KeyValue row = database.keyValueDao().findKeyValue(key);
        // Example: no row gives -1 and a row holding "3" gives 3. A non-numeric value throws
        // NumberFormatException.
        return row == null ? -1 : Integer.parseInt(row.getValue());
    }
}
