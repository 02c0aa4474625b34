package repository;

import kotlinx.coroutines.flow.Flow;

/** Whether stickers are previewed animated, now and whenever the setting changes. */
public interface SettingsSource {
    Flow<Boolean> getSettings();
}
