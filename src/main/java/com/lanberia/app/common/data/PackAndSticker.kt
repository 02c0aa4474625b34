/*
 * Pairs one Pack with its stickers and parcels them as a unit. The pack's own fields come first,
 * then the sticker count, then each sticker in list order, and the Creator reads them back the
 * same way.
 */
package com.lanberia.app.common.data

import android.os.Parcel
import android.os.Parcelable

data class PackAndSticker(
    val pack: Pack,
    val stickers: List<Sticker>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackAndSticker> = Creator()
    }

    class Creator : Parcelable.Creator<PackAndSticker> {
        override fun createFromParcel(parcel: Parcel): PackAndSticker {
            // The count read after the pack sets how many times the Sticker creator is called, so
            // it must match the number of stickers written.
            return PackAndSticker(
                Pack.CREATOR.createFromParcel(parcel),
                parcel.readInt().let { elements ->
                    MutableList(elements) { Sticker.CREATOR.createFromParcel(parcel) }
                }
            )
        }

        override fun newArray(size: Int): Array<PackAndSticker?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pack.writeToParcel(parcel, flags)
        stickers.let {
            parcel.writeInt(it.size)
            it.forEach { sticker -> sticker.writeToParcel(parcel, flags) }
        }
    }

    fun isDownloaded(): Boolean {
        // True only when the pack and every sticker are cached. With an empty sticker list the
        // pack's flag alone decides, and a single uncached sticker makes it false.
        return !(!pack.isCached || stickers.any { !it.isCached })
    }
}
