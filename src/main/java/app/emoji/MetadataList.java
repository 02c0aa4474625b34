package app.emoji;

/** emoji2's metadata list table; field 6 is the vector of metadata items. */
public final class MetadataList extends Table {
}
