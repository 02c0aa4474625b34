package app.home

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.robolectric.RuntimeEnvironment
import com.lanberia.app.common.data.Pack
import com.lanberia.app.common.data.Sticker
import com.lanberia.app.wasticker.MainApplication
import com.lanberia.app.wasticker.ui.home.activity.HomeActivity
import com.whatsapp.WhitelistProvider
import com.whatsapp.addedPacks
import entities.SeedVersion
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import repository.DataRepositoryImpl

/** The app's own data repository, as the application holds it. */
fun repository() = (RuntimeEnvironment.getApplication() as MainApplication).getDataRepository() as DataRepositoryImpl

/** Three packs (Cats oldest, Birds newest; Dogs and Birds favourite, Dogs added), two stickers of Cats, no seeding (off the main thread, as Room wants). */
fun seedPacks() = Thread {
    val repo = repository()
    repo.database.keyValueDao().insert(SeedVersion(1))
    fun pack(id: String, name: String, favorite: Boolean, added: Boolean, time: Long) =
        Pack(id, name, "", 0, false, false, false, false, favorite, added, true, time)
    repo.packDao().insertAll(listOf(pack("p1", "Cats", false, false, 1000), pack("p2", "Dogs", true, true, 2000), pack("p3", "Birds", true, false, 3000)))
    repo.stickerDao().insertAll(listOf(Sticker(1, "p1", "", "", "", 1, false), Sticker(2, "p1", "", "", "", 2, false)))
}.run { start(); join() }

/** The WhatsApp stand-in installed, holding the given packs. */
fun installWhatsApp(vararg packIds: String) {
    val app = RuntimeEnvironment.getApplication()
    val info = ApplicationInfo().apply { packageName = "com.whatsapp"; enabled = true }
    shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp"; applicationInfo = info })
    Robolectric.setupContentProvider(WhitelistProvider::class.java, "com.whatsapp.provider.sticker_whitelist_check")
    addedPacks.clear()
    packIds.forEach { addedPacks += "com.lanberia.app.wasticker.love.stickercontentprovider/$it" }
}

fun launchHome(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }

/** Runs the main looper until condition holds (background work such as Room queries finishes meanwhile). */
fun waitUntil(condition: () -> Boolean) {
    val until = System.currentTimeMillis() + 5000
    while (!condition()) {
        check(System.currentTimeMillis() < until) { "timed out" }
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }
}

inline fun <reified T : Fragment> HomeActivity.page(): T = find(supportFragmentManager, T::class.java)!!

fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? {
    for (fragment in manager.fragments) {
        if (type.isInstance(fragment)) return type.cast(fragment)
        find(fragment.childFragmentManager, type)?.let { return it }
    }
    return null
}
