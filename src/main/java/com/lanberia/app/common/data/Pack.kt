/*
 * Describes a sticker pack whose properties map to JSON keys through Gson's SerializedName, and
 * passes it between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must agree on order and encoding: three strings, the size, seven booleans stored as 1 or 0, then
 * the timestamp. Equality and hashing are written by hand and cover only part of the fields, so
 * packs that differ only in the others compare equal.
 */
package com.lanberia.app.common.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Pack(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("avatar") val avatar: String,
    @SerializedName("total_size") val totalSize: Int,
    @SerializedName("is_new") val isNew: Boolean,
    @SerializedName("is_animated") val isAnimated: Boolean,
    @SerializedName("is_locked") val isLocked: Boolean,
    @SerializedName("is_encrypt") val isEncrypt: Boolean,
    @SerializedName("is_favorite") val isFavorite: Boolean,
    @SerializedName("isAdded") val isAdded: Boolean,
    @SerializedName("is_cached") val isCached: Boolean,
    @SerializedName("datetime") val datetime: Long
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pack> = Creator()
    }

    class Creator : Parcelable.Creator<Pack> {
        /**
         * Reads in exactly the order writeToParcel writes. The non-null asserts throw if a string
         * slot holds null, and any nonzero int reads as true.
         */
        override fun createFromParcel(parcel: Parcel) = Pack(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<Pack?>(size)
    }

    // Equality ignores isEncrypt, isCached and datetime.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact Pack class, so an instance of a subclass never equals a Pack.
        if (Pack::class.java != other?.javaClass) return false

        other as Pack

        if (id != other.id) return false
        if (name != other.name) return false
        if (avatar != other.avatar) return false
        if (totalSize != other.totalSize) return false
        if (isNew != other.isNew) return false
        if (isAnimated != other.isAnimated) return false
        if (isLocked != other.isLocked) return false
        if (isFavorite != other.isFavorite) return false
        return isAdded == other.isAdded
    }

    override fun hashCode(): Int {
        // Combines the same nine fields as equals with the usual multiply-by-31 scheme, so equal
        // packs always get equal hash codes.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + totalSize
        result = 31 * result + isNew.hashCode()
        result = 31 * result + isAnimated.hashCode()
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + isAdded.hashCode()
        return result
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeInt(totalSize)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (isAnimated) 1 else 0)
        parcel.writeInt(if (isLocked) 1 else 0)
        // isEncrypt, isCached and datetime are still written and restored even though equality
        // ignores them, so they survive a round trip.
        parcel.writeInt(if (isEncrypt) 1 else 0)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(if (isAdded) 1 else 0)
        parcel.writeInt(if (isCached) 1 else 0)
        parcel.writeLong(datetime)
    }
}
