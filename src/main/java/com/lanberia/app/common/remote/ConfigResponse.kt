/*
 * Holds a remote configuration record that Gson decodes from snake_case JSON keys, and makes it
 * Parcelable so it can pass between Android components. Every field is nullable, so a missing key
 * stays null. writeToParcel and the Parcel constructor must walk the seven fields in the same
 * order. Nullable numbers and booleans carry a leading presence int, while strings rely on
 * writeString/readString to carry null themselves.
 */
package com.lanberia.app.common.remote

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ConfigResponse(
    @SerializedName("data_version") val dataVersion: Int?,
    @SerializedName("data_url") val dataUrl: String?,
    @SerializedName("show_ads_first") val showAdsFirst: Boolean?,
    @SerializedName("ads_platform") val adsPlatform: String?,
    @SerializedName("admob_interstitial_id") val admobInterstitialId: String?,
    @SerializedName("limit_time") val limitTime: Long?,
    @SerializedName("has_telegram_sticker") val hasTelegramItem: Boolean?
) : Parcelable {

    // Nullable values are preceded by a 0/1 marker telling whether a value follows.
    constructor(parcel: Parcel) : this(
        when (parcel.readInt() == 0) {
            true -> null
            false -> parcel.readInt()
        },
        parcel.readString(),
        when (parcel.readInt() == 0) {
            true -> null
            // Booleans are stored as ints, and any nonzero value reads back as true.
            false -> parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readString(),
        when (parcel.readInt() == 0) {
            true -> null
            false -> parcel.readLong()
        },
        when (parcel.readInt() == 0) {
            true -> null
            false -> parcel.readInt() != 0
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a lone 0 for null, or 1 followed by the value; for dataVersion = 7 the parcel
        // gets 1 then 7, which the constructor reads back as 7.
        if (dataVersion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dataVersion)
        }
        parcel.writeString(dataUrl)
        if (showAdsFirst == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // showAdsFirst is known non-null here, so this only maps true to 1 and false to 0.
            parcel.writeInt(if (showAdsFirst == true) 1 else 0)
        }
        parcel.writeString(adsPlatform)
        parcel.writeString(admobInterstitialId)
        if (limitTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(limitTime)
        }
        if (hasTelegramItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasTelegramItem == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Android framework finds the static field it looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ConfigResponse> {
        override fun createFromParcel(parcel: Parcel): ConfigResponse {
            return ConfigResponse(parcel)
        }

        override fun newArray(size: Int): Array<ConfigResponse?> {
            return arrayOfNulls(size)
        }
    }
}
