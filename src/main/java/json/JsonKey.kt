package json

/** Gson's SerializedName under the name the remote models use. */
typealias JsonKey = com.google.gson.annotations.SerializedName
