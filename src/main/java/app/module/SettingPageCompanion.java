package app.module;

/** The module object behind the ads and database providers. */
public final class SettingPageCompanion {
}
