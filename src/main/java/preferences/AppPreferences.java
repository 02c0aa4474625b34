/*
 * Hands callers a SharedPreferences object through its one getter, getPrefs.
 */
package preferences;

import android.content.SharedPreferences;

public interface AppPreferences {
    SharedPreferences getPrefs();
}
