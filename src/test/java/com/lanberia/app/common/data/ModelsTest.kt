/*
 * Checks the sticker data models under Robolectric: that a PackAndSticker comes back from a Parcel
 * with every field intact, which fields Pack's equality counts, and when a PackAndSticker reports
 * itself downloaded. The shared pack and sticker fixtures are both cached, so each test changes
 * only the fields it needs through copy.
 */
package com.lanberia.app.common.data

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelsTest {
    private val pack = Pack("p1", "Cats", "avatar.png", 3, true, false, true, true, false, false, true, 42L)
    private val sticker = Sticker(7L, "p1", "😺", "https://host/1.webp", "p1/1.webp", 1, true)

    /**
     * Writes value into a new Parcel, then rewinds to position 0 so the creator reads from the
     * start instead of from the end of the written data. The parcel is recycled only after the
     * copy has been read.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun parcelRoundTripKeepsEveryField() {
        val copy = roundTrip(PackAndSticker(pack, listOf(sticker)), PackAndSticker.CREATOR)
        assertEquals(listOf(sticker), copy.stickers)
        // data-class equality on the ignored fields is checked through the fields themselves
        assertEquals(pack.isEncrypt, copy.pack.isEncrypt)
        assertEquals(pack.isCached, copy.pack.isCached)
        assertEquals(pack.datetime, copy.pack.datetime)
        assertEquals(pack, copy.pack)
    }

    @Test
    fun packEqualityIgnoresEncryptCachedAndDatetimeOnly() {
        // Differs only in the three fields that equals and hashCode skip, so both still match;
        // changing isFavorite or isAdded breaks equality.
        val other = pack.copy(isEncrypt = false, isCached = false, datetime = 0L)
        assertEquals(pack, other)
        assertEquals(pack.hashCode(), other.hashCode())
        assertNotEquals(pack, pack.copy(isFavorite = true))
        assertNotEquals(pack, pack.copy(isAdded = true))
    }

    @Test
    fun downloadedOnlyWhenPackAndEveryStickerAreCached() {
        assertTrue(PackAndSticker(pack, listOf(sticker)).isDownloaded())
        // An empty sticker list still counts as downloaded when the pack itself is cached.
        assertTrue(PackAndSticker(pack, emptyList()).isDownloaded())
        assertFalse(PackAndSticker(pack, listOf(sticker, sticker.copy(isCached = false))).isDownloaded())
        // One uncached side is enough to make the result false, whether it is a sticker or the
        // pack.
        assertFalse(PackAndSticker(pack.copy(isCached = false), listOf(sticker)).isDownloaded())
    }
}
