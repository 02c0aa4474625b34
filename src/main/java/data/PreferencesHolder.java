/*
 * Adds nothing to DataRepository; a holder of it offers only the pack DAO.
 */
package data;

public interface PreferencesHolder extends DataRepository {
}
