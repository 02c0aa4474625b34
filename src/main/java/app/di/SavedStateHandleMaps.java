package app.di;

import androidx.lifecycle.SavedStateHandle;

import java.util.LinkedHashMap;

/**
 * The maps of a SavedStateHandle, which the handle keeps private: regular holds its values by key,
 * liveDatas its live data and flows its flows (none are made here).
 */
public final class SavedStateHandleMaps {
    public final LinkedHashMap regular = new LinkedHashMap();
    public final LinkedHashMap liveDatas = new LinkedHashMap();
    public final LinkedHashMap flows = new LinkedHashMap();

    public SavedStateHandleMaps(SavedStateHandle handle) {
        for (String key : handle.keys()) {
            regular.put(key, handle.get(key));
        }
    }
}
