/*
 * Describes a sticker pack from the remote API, including its nested sticker list, and makes it
 * Parcelable. Fields are written and read in declaration order. Only isEncrypt carries a presence
 * int. The stickers are written as a count followed by each StickerResponse's own layout, and the
 * constructor rebuilds them through StickerResponse.CREATOR.
 */
package com.lanberia.app.common.remote

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class PackResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("avatar") val avatar: String,
    @SerializedName("total_size") val totalSize: Int,
    @SerializedName("datetime") val datetime: Long,
    @SerializedName("is_animated") val isAnimated: Boolean,
    @SerializedName("is_locked") val isLocked: Boolean,
    @SerializedName("is_encrypt") val isEncrypt: Boolean?,
    @SerializedName("is_new") val isNew: Boolean,
    @SerializedName("stickers") val stickers: List<StickerResponse>,
) : Parcelable {
    /**
     * The three strings must be non-null in the parcel; a null there makes !! throw
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        when (parcel.readInt() == 0) {
            true -> null
            else -> parcel.readInt() != 0
        },
        parcel.readInt() != 0,
        parcel.readInt().let { size ->
            ArrayList<StickerResponse>(size).apply {
                // The count read just before sizes the list and fixes how many nested sticker
                // records are consumed from the parcel.
                for (i in 0 until size) {
                    add(StickerResponse.CREATOR.createFromParcel(parcel))
                }
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeInt(totalSize)
        parcel.writeLong(datetime)
        parcel.writeInt(if (isAnimated) 1 else 0)
        parcel.writeInt(if (isLocked) 1 else 0)
        // The let block runs while the argument is being evaluated. A non-null value therefore
        // emits 1 and then 0 or 1, while null emits a single 0; false becomes the pair 1, 0.
        parcel.writeInt(
            isEncrypt?.let {
                parcel.writeInt(1)
                if (it) 1 else 0
            } ?: 0
        )
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(stickers.size)
        for (sticker in stickers) {
            sticker.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackResponse> {
        override fun createFromParcel(parcel: Parcel): PackResponse {
            return PackResponse(parcel)
        }

        override fun newArray(size: Int): Array<PackResponse?> {
            return arrayOfNulls(size)
        }
    }
}
