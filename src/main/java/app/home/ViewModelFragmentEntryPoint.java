package app.home;

/** What SettingPageFragment's Hilt base asks of the fragment component. */
public interface ViewModelFragmentEntryPoint {
}
