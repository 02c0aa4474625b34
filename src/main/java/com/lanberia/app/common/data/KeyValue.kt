package com.lanberia.app.common.data

/** A row of the key_value table. */
open class KeyValue(val key: String, val value: String)
