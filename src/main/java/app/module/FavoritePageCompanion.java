package app.module;

/** The module object behind the config repository and the network providers. */
public final class FavoritePageCompanion {
}
