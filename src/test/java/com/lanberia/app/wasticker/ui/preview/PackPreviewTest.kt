package com.lanberia.app.wasticker.ui.preview

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import app.home.repository
import app.home.waitUntil
import com.lanberia.app.common.data.Pack
import com.lanberia.app.common.data.Sticker
import com.lanberia.app.wasticker.R
import com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity
import com.sun.net.httpserver.HttpServer
import com.whatsapp.StickerPackActivity
import com.whatsapp.WhitelistProvider
import com.whatsapp.addedPacks
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PackPreviewTest {
    private val app = RuntimeEnvironment.getApplication()
    private val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    private fun <T> background(block: () -> T): T {
        var result: T? = null
        Thread { result = block() }.run { start(); join() }
        @Suppress("UNCHECKED_CAST") return result as T
    }

    private fun storedPack() = background { repository().packDao().getPacksWithStickers().single() }

    /** Pack p1 "Cats" with three stickers; when cached, their files are in files/stickers/p1/. */
    private fun seed(cached: Boolean, added: Boolean = false, url: String = "") {
        background {
            repository().packDao().insertAll(listOf(Pack("p1", "Cats", "$url/avatar.png", 2097152, false, false, false, false, false, added, cached, 1000)))
            repository().stickerDao().insertAll((1..3).map { Sticker(it.toLong(), "p1", "", "$url/$it.png", "", it, cached) })
        }
        if (cached) File(app.filesDir, "stickers/p1").run { mkdirs(); listOf("avatar.png", "1.webp", "2.webp", "3.webp").forEach { File(this, it).writeBytes(png) } }
    }

    private fun launch(): PackPreviewActivity {
        val intent = Intent(app, PackPreviewActivity::class.java).putExtra("key_pack_id", "p1")
        return Robolectric.buildActivity(PackPreviewActivity::class.java, intent).setup().get().also { activity -> waitUntil { activity.adapter.itemCount == 3 } }
    }

    /** The WhatsApp stand-in, installed as package com.whatsapp, holding none of this app's packs. */
    private fun installWhatsApp() {
        val packageManager = shadowOf(app.packageManager)
        packageManager.installPackage(PackageInfo().apply { packageName = "com.whatsapp"; applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp"; enabled = true } })
        val component = ComponentName("com.whatsapp", StickerPackActivity::class.java.name)
        packageManager.addActivityIfNotPresent(component)
        packageManager.addIntentFilterForActivity(component, IntentFilter("com.whatsapp.intent.action.ENABLE_STICKER_PACK").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        Robolectric.setupContentProvider(WhitelistProvider::class.java, "com.whatsapp.provider.sticker_whitelist_check")
        addedPacks.clear()
    }

    /** Taps the first sticker of the grid and returns the dialog it opens. */
    private fun openSticker(activity: PackPreviewActivity): android.app.Dialog {
        waitUntil { activity.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        activity.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        waitUntil { dialog.findViewById<ImageView>(R.id.sticker_image).drawable != null }
        return dialog
    }

    @Test
    fun showsThePackNameInfoAndStickersAndBackCloses() {
        seed(cached = true)
        val activity = launch()
        waitUntil { activity.binding.packName.text.toString() == "Cats" }
        assertEquals("3 stickers · 2.0 MB", activity.binding.packInfo.text.toString())
        assertEquals(listOf(1, 2, 3), activity.adapter.currentList.map { it.position })
        activity.binding.back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun downloadWritesTheStickerFilesAndMarksThemCached() {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange -> exchange.sendResponseHeaders(200, png.size.toLong()); exchange.responseBody.use { it.write(png) } }
        server.start()
        try {
            seed(cached = false, url = "http://localhost:${server.address.port}")
            launch()
            waitUntil { storedPack().isDownloaded() }
            val folder = File(app.filesDir, "stickers/p1")
            assertTrue(listOf("avatar.png", "1.webp", "2.webp", "3.webp").all { File(folder, it).length() > 0 })
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun favouriteFlipsIsFavorite() {
        seed(cached = true)
        val activity = launch()
        activity.binding.favoriteButton.performClick()
        waitUntil { activity.binding.favoriteButton.isSelected }
        assertTrue(storedPack().pack.isFavorite)
    }

    @Test
    fun addWithoutWhatsAppShowsTheToast() {
        seed(cached = true)
        launch().binding.addButton.performClick()
        assertEquals(app.getString(R.string.whatsapp_not_found_toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun addAsksWhatsAppWhichReadsThePackThroughTheProvider() {
        seed(cached = true)
        installWhatsApp()
        val activity = launch()
        activity.binding.addButton.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        // Robolectric's package manager resolves the request to the stand-in, which answers it
        val target = app.packageManager.resolveActivity(request.intent, 0)!!.activityInfo.name
        assertEquals(StickerPackActivity::class.java.name, target)
        val whatsApp = Robolectric.buildActivity(StickerPackActivity::class.java, Intent(request.intent)).setup().get()
        waitUntil { whatsApp.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(whatsApp).resultCode)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitUntil { activity.binding.addButton.visibility == View.GONE }
        assertTrue(storedPack().pack.isAdded)
    }

    @Test
    fun refreshPacksClearsIsAddedForAPackWhatsAppDoesNotHold() {
        seed(cached = true, added = true)
        installWhatsApp()
        val activity = launch()
        background { runBlocking { activity.viewModel.refreshPacks() } }
        assertFalse(storedPack().pack.isAdded)
    }

    @Test
    fun shareStartsAChooserWithAContentUri() {
        seed(cached = true)
        val activity = launch()
        openSticker(activity).findViewById<View>(R.id.share).performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("content://com.lanberia.app.wasticker.fileprovider/stickers/p1/1.webp", send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())
    }

    @Test
    fun saveWritesThroughMediaStoreAndShowsTheToast() {
        seed(cached = true)
        Robolectric.setupContentProvider(MediaStandIn::class.java, MediaStore.AUTHORITY)
        val activity = launch()
        openSticker(activity).findViewById<View>(R.id.download).performClick()
        val saved = app.getString(R.string.title_stickers_status_saved, "Pictures/WA Sticker/p1")
        waitUntil { ShadowToast.getTextOfLatestToast() == saved }
        assertEquals("Pictures/WA Sticker/p1", MediaStandIn.values!!.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        assertArrayEquals(png, MediaStandIn.file.readBytes())
    }

    /** MediaStore's images table, as far as the save uses it: one insert, then its file written. */
    class MediaStandIn : ContentProvider() {
        companion object {
            var values: ContentValues? = null
            val file: File = File.createTempFile("media", ".webp")
        }

        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "1").also { MediaStandIn.values = values }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }
}
