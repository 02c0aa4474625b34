package M2

/** Gson's SerializedName under the name the compiled models use. */
typealias b_2 = com.google.gson.annotations.SerializedName
