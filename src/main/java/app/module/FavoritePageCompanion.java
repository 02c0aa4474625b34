package app.module;

/** The module behind the config repository and the network providers (merged Hilt module object). */
public final class FavoritePageCompanion {
}
