package prefs;

/** The local data repository as the Hilt fragments inject it. */
public interface PreferencesRepository {
}
