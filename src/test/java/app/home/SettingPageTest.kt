/*
 * Robolectric tests of the settings page, reached through the bottom navigation. They cover the
 * animated switch, collector counts after view recreation, the theme dialog, a row whose intent
 * nothing handles and the about dialog. settings() launches HomeActivity, selects the setting tab
 * and idles the looper before finding the fragment. click() also idles after each click, so posted
 * work has run before the checks.
 */
package app.home

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import org.robolectric.RuntimeEnvironment
import com.google.android.material.materialswitch.MaterialSwitch
import com.lanberia.app.wasticker.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingPageTest {
    private fun settings(): SettingPageFragment {
        val home = launchHome()
        home.binding.navigation.selectedItemId = R.id.nav_setting
        ShadowLooper.idleMainLooper()
        return home.page()
    }

    private fun SettingPageFragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun animatedRowFlipsTheSwitchSavesAndEmitsTheSetting() {
        val page = settings()
        val switch = page.requireView().findViewById<MaterialSwitch>(R.id.animated_switch)
        // the saved setting, on by default, is what the switch starts at
        waitUntil { switch.isChecked }
        val states = mutableListOf<Any?>()
        // An Unconfined collector records each emission at once, so the list ends up with exactly
        // the states seen from subscription on: the Loading state the flow holds at that point,
        // then the change.
        CoroutineScope(Dispatchers.Unconfined).launch { page.viewModel.settingState.collect { states.add(it) } }
        // The click goes to the row, not the switch, and the row flips the switch.
        page.click(R.id.animated_preview)
        assertFalse(switch.isChecked)
        // The default of true means a missing key would fail this check.
        assertFalse(repository().preferences.getBoolean("animated", true))
        assertEquals(listOf(SettingState.Loading, SettingState.AnimatedChanged(false)), states)
    }

    @Test
    fun aRecreatedViewCollectsTheStatesOnce() {
        val page = settings()
        // The count is read through this StateFlow as it changes, so the value seen after
        // recreation is current.
        val count = page.viewModel.settingState.subscriptionCount
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        ShadowLooper.idleMainLooper()
        // Exactly 1 means the destroyed view's collector was cancelled and the new view added a
        // single one.
        assertEquals(1, count.value)
    }

    @Test
    fun aThemeChoiceSavesItAndSetsTheNightMode() {
        val page = settings()
        page.click(R.id.theme)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.theme_dark).performClick()
        // The default of -1 means an unsaved theme would fail this check.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, repository().preferences.getInt("theme", -1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aRowWhoseIntentHasNoHandlerShowsTheToast() {
        val page = settings()
        // With activity checking on, startActivity throws ActivityNotFoundException when no
        // activity matches, and the page turns that into the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        page.click(R.id.rate)
        assertEquals("The Play Store is not installed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aboutShowsTheVersion() {
        settings().click(R.id.about)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The about text combines the app name with its version name.
        assertEquals("WA Sticker, version 2.1.0", dialog.findViewById<TextView>(R.id.tv_about).text.toString())
    }
}
