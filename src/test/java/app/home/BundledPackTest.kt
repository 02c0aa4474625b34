package app.home

import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import sticker.pack.PackItem
import java.io.File
import java.net.ServerSocket

/** The first start with no server: the bundled pack in the assets is seeded and its stickers are copied from them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BundledPackTest {
    companion object {
        @BeforeClass @JvmStatic
        fun noServer() {
            // A free local port that nothing listens on, so the config request fails at once.
            System.setProperty("app.base_url", "http://localhost:${ServerSocket(0).use { it.localPort }}/")
        }

        @AfterClass @JvmStatic
        fun clearServer() {
            System.clearProperty("app.base_url")
        }
    }

    @Test
    fun firstStartListsTheBundledPackAndCopiesItsStickers() {
        val list = launchHome().page<HomePageFragment>()
        waitUntil { list.getAdapter().itemCount == 1 }
        assertEquals("Bundled", (list.getAdapter().currentList[0] as PackItem).name)
        val app = RuntimeEnvironment.getApplication()
        val folder = File(app.filesDir, "stickers/bundled")
        waitUntil { folder.list()?.size == 4 }
        assertEquals(setOf("0.webp", "1.webp", "2.webp", "avatar.png"), folder.list()!!.toSet())
        assertArrayEquals(app.assets.open("bundled/2.webp").readBytes(), File(folder, "2.webp").readBytes())
    }
}
