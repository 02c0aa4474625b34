/*
 * Holds one sticker's metadata, mapped to JSON keys through Gson's SerializedName, and parcels it
 * through a matching Creator. The write order is the id, the four strings, the position and the
 * cached flag as 1 or 0, and createFromParcel must read in that same order. Because this is a data
 * class without overrides, equality and hashing cover all seven fields.
 */
package com.lanberia.app.common.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Sticker(
    @SerializedName("id") val id: Long,
    @SerializedName("pack_id") val packId: String,
    @SerializedName("emojis") val emojis: String,
    @SerializedName("url") val url: String,
    @SerializedName("path") val path: String,
    @SerializedName("position") val position: Int,
    @SerializedName("is_cached") val isCached: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sticker> = Creator()
    }

    class Creator : Parcelable.Creator<Sticker> {
        /**
         * Each of the four string reads asserts non-null, so a null in any string slot throws on
         * read; a nonzero final int reads as true.
         */
        override fun createFromParcel(parcel: Parcel) = Sticker(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<Sticker>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(packId)
        parcel.writeString(emojis)
        parcel.writeString(url)
        parcel.writeString(path)
        parcel.writeInt(position)
        parcel.writeInt(if (isCached) 1 else 0)
    }
}
