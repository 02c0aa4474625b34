package entities

import com.lanberia.app.common.data.KeyValue

/** The version of the bundled packs seeded into the database, kept as a key_value row. */
class SeedVersion(version: Int) : KeyValue(KEY, version.toString()) {
    companion object {
        const val KEY = "seed_version"
    }
}
