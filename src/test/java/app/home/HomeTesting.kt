package app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.robolectric.RuntimeEnvironment
import com.lanberia.app.common.data.Pack
import com.lanberia.app.common.data.Sticker
import com.lanberia.app.wasticker.MainApplication
import com.lanberia.app.wasticker.ui.home.activity.HomeActivity
import entities.SeedVersion
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import repository.DataRepositoryImpl

/** The app's own data repository, as the application holds it. */
fun repository() = (RuntimeEnvironment.getApplication() as MainApplication).getDataRepository() as DataRepositoryImpl

/** Three packs (Cats oldest, Birds newest; Dogs and Birds favourite, Dogs added), two stickers of Cats, no seeding. */
fun seedPacks() {
    val repo = repository()
    repo.database.keyValueDao().insert(SeedVersion(1))
    fun pack(id: String, name: String, favorite: Boolean, added: Boolean, time: Long) =
        Pack(id, name, "", 0, false, false, false, false, favorite, added, true, time)
    repo.packDao().insertAll(listOf(pack("p1", "Cats", false, false, 1000), pack("p2", "Dogs", true, true, 2000), pack("p3", "Birds", true, false, 3000)))
    repo.stickerDao().insertAll(listOf(Sticker(1, "p1", "", "", "", 1, false), Sticker(2, "p1", "", "", "", 2, false)))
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
