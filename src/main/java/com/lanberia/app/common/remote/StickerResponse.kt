/*
 * Represents one sticker in a pack, decoded from JSON by Gson and made Parcelable so PackResponse
 * can embed it in its own parcel. Fields are written in declaration order, and writeString carries
 * a null path by itself.
 */
package com.lanberia.app.common.remote

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class StickerResponse(
    @SerializedName("emojis") val emojis: String,
    @SerializedName("url") val url: String,
    @SerializedName("path") val path: String?,
    @SerializedName("position") val position: Int,
) : Parcelable {
    /**
     * Reads the fields in writeToParcel's order; a null emojis or url makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(emojis)
        parcel.writeString(url)
        parcel.writeString(path)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StickerResponse> {
        override fun createFromParcel(parcel: Parcel): StickerResponse {
            return StickerResponse(parcel)
        }

        override fun newArray(size: Int): Array<StickerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
