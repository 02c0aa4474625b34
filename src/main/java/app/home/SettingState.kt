package app.home

/**
 * What the settings page shows: Loading while a setting is being saved, then the saved value, or
 * Error when saving failed.
 */
sealed class SettingState {
    object Loading : SettingState()
    object Error : SettingState()
    data class AnimatedChanged(val animated: Boolean) : SettingState()
    data class ThemeChanged(val theme: Int) : SettingState()
}
