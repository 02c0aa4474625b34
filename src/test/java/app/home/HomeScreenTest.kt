/*
 * Robolectric tests of the home screen: page navigation, pack rows, search debounce, favourites,
 * adding without WhatsApp, collector counts after view recreation and the rate dialog. Each test
 * starts from seedPacks, which stores Cats, Dogs and Birds with times 1000, 2000 and 3000, with
 * Dogs and Birds marked favourite. It then drives HomeActivity through launchHome, page and
 * waitUntil. These idle the main looper while Room work finishes on other threads.
 */
package app.home

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lanberia.app.wasticker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import sticker.pack.PackItem
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @Before
    fun setUp() = seedPacks()

    /**
     * Pack names in adapter order; every item in these lists is cast to PackItem.
     */
    private fun names(fragment: BaseListFragment) = fragment.getAdapter().currentList.map { (it as PackItem).name }

    @Test
    fun navigationSwitchesTheThreePages() {
        val home = launchHome()
        val pager = home.binding.viewPager
        assertEquals(3, pager.adapter!!.itemCount)
        // With swiping off, only the navigation bar changes the page.
        assertFalse(pager.isUserInputEnabled)
        // Selecting an item moves the pager: setting is page 2, favourite is page 1.
        home.binding.navigation.selectedItemId = R.id.nav_setting
        assertEquals(2, pager.currentItem)
        home.binding.navigation.selectedItemId = R.id.nav_favorite
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun homeRowsShowEachPackNewestFirst() {
        // The installed WhatsApp provider reports only p2 (Dogs) as added.
        installWhatsApp("p2")
        val list = launchHome().page<HomePageFragment>()
        waitUntil { list.getAdapter().itemCount == 3 }
        // Newest first by time: Birds 3000, Dogs 2000, Cats 1000.
        assertEquals(listOf("Birds", "Dogs", "Cats"), names(list))
        val rows = list._binding.recyclerView
        // The rows are checked only once they are laid out, because an adapter count alone does
        // not mean the views exist yet.
        waitUntil { rows.childCount == 3 }
        fun row(position: Int) = rows.layoutManager!!.findViewByPosition(position)!!
        // Row 2 is Cats, the only pack with stickers (two are seeded).
        assertEquals("2 stickers", row(2).findViewById<TextView>(R.id.count).text)
        assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.add).visibility)
        // Dogs is in WhatsApp already, and the start-up refresh keeps it marked added
        assertEquals(View.GONE, row(1).findViewById<View>(R.id.add).visibility)
    }

    @Test
    fun searchWaitsHalfASecondThenNarrowsByName() {
        val home = launchHome()
        val results = home.page<PackListFragment>()
        // "DO" finds "Dogs", so the name match ignores case.
        home.page<HomeSearchFragment>().requireView().findViewById<EditText>(R.id.search_text).setText("DO")
        // At 499 ms the debounce has not fired. The sleep gives a query started too early time to
        // finish, and the idle lets it land before the list is checked empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        assertTrue(names(results).isEmpty())
        // One more millisecond reaches 500 ms and lets the search run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        waitUntil { names(results).isNotEmpty() }
        assertEquals(listOf("Dogs"), names(results))
    }

    @Test
    fun favouritesListTheFavouritePacksNewestFirst() {
        val favourites = launchHome().page<FavoritePageFragment>()
        waitUntil { favourites.getAdapter().itemCount == 2 }
        // Favourites Dogs (2000) and Birds (3000) show newest first.
        assertEquals(listOf("Birds", "Dogs"), names(favourites))
    }

    @Test
    fun addFromARowWithoutWhatsAppShowsTheToast() {
        val list = launchHome().page<HomePageFragment>()
        val rows = list._binding.recyclerView
        waitUntil { rows.childCount == 3 }
        // Row 0 is Birds, and no WhatsApp is installed in this test.
        rows.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.add).performClick()
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRecreatedPageViewCollectsOnce() {
        val home = launchHome()
        val results = home.page<PackListFragment>()
        val favourites = home.page<FavoritePageFragment>()
        // Reads the subscriber counts of the results' two flows and the favourites' state before
        // the views are recreated.
        val counts = listOf(results.viewModel.viewDataPacks, results.viewModel.uiState, favourites.createViewModel().uiState).map { it.subscriptionCount }
        val before = counts.map { it.value }
        for (page in listOf(results, home.page<HomePageFragment>(), favourites)) {
            // Detach destroys the page's view and attach creates it again. Equal counts afterwards
            // mean the old view's collectors stopped and each new view collects once.
            page.parentFragmentManager.beginTransaction().detach(page).commitNow()
            page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        }
        ShadowLooper.idleMainLooper()
        assertEquals(before, counts.map { it.value })
    }

    @Test
    fun rateDialogShowsOnTheFourthLaunch() {
        // The launch count is kept outside the activity, so it carries across separate launches
        // and the fourth one shows the dialog.
        repeat(3) {
            launchHome()
            assertNull(ShadowDialog.getLatestDialog())
        }
        launchHome()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Do you enjoy the stickers? Please rate the app.", dialog.findViewById<TextView>(android.R.id.message).text)
    }
}
