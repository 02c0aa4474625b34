package entity

import com.lanberia.app.common.data.KeyValue

/** The version of the pack data last synced from the server, kept as a key_value row. */
class DataVersion(version: Int) : KeyValue(KEY, version.toString()) {
    companion object {
        const val KEY = "data_version"
    }
}
