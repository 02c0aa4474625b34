package app.module;

/** The module behind the ads and database providers (merged Hilt module object). */
public final class SettingPageCompanion {
}
