/*
 * Tests DataRepositoryImpl taken from the running MainApplication, so the database and preferences
 * are the ones the app builds. The static helpers off, pack and sticker are shared with the
 * provider and flow tests. rows renders each pack as its id followed by its sticker positions,
 * then appends a count of stickers whose pack_id matches no pack, so a single list comparison
 * checks both the contents and the absence of orphans. The tests cover SyncPacksTask inside a
 * transaction, rollback on a constraint failure, returning the pack-list query to Room's pool, the
 * version tables and the settings flow.
 */
package repository;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.lanberia.app.common.data.Pack;
import com.lanberia.app.common.data.PackAndSticker;
import com.lanberia.app.common.data.Sticker;
import com.lanberia.app.wasticker.MainApplication;

import entities.SeedVersion;
import entity.DataVersion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.flow.StateFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local data as the app's own graph builds it: the pack sync transaction, the version rows, the settings flow. */
@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {
    private DataRepositoryImpl repository;

    @Before
    public void setUp() {
        repository = (DataRepositoryImpl) ((MainApplication) RuntimeEnvironment.getApplication()).getDataRepository();
    }

    /** Room refuses the main thread, as the app's callers never use it. */
    public static <T> T off(Callable<T> work) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get();
        } finally {
            executor.shutdown();
        }
    }

    /**
     * The name is "Pack " plus the id, so pack("old", 1) is named Pack old. The datetime is chosen
     * by the caller.
     */
    public static Pack pack(String id, long datetime) {
        return new Pack(id, "Pack " + id, "https://example.org/" + id + ".png", 3, false, true, false, false, false, false, true, datetime);
    }

    /**
     * Every sticker has id 0, yet the inserts still produce separate rows, as the seeded keep:12
     * shows.
     */
    public static Sticker sticker(String packId, int position) {
        return new Sticker(0, packId, "😀", "https://example.org/" + position, "", position, true);
    }

    /**
     * Stickers are written as their positions run together, so pack keep with positions 1 and 2
     * becomes keep:12.
     */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (PackAndSticker item : repository.packDao().getPacksWithStickers()) {
            StringBuilder row = new StringBuilder(item.getPack().getId()).append(':');
            for (Sticker sticker : item.getStickers()) row.append(sticker.getPosition());
            rows.add(row.toString());
        }
        // Counts stickers left without a pack. It should be 0 after both a successful sync and a
        // failed one.
        Cursor orphans = repository.database.query("SELECT * FROM sticker WHERE pack_id NOT IN (SELECT id FROM pack)", null);
        rows.add("orphans " + orphans.getCount());
        orphans.close();
        return rows;
    }

    private void seed() {
        repository.packDao().insertAll(asList(pack("keep", 2), pack("gone", 1)));
        repository.stickerDao().insertAll(asList(sticker("keep", 1), sticker("keep", 2), sticker("gone", 1)));
    }

    @Test
    public void syncDeletesAndInsertsPacksAndStickers() throws Exception {
        List<String> rows = off(() -> {
            seed();
            // In the order rows reports, index 0 is pack keep, and its second sticker is the one
            // at position 2.
            Sticker keep2 = repository.packDao().getPacksWithStickers().get(0).getStickers().get(1);
            // The arguments give the packs to delete, the stickers to delete, the repository, the
            // packs to insert and the stickers to insert. Trace: gone is removed along with its
            // sticker, keep loses 2 and gains 3, giving keep:13, and added arrives with position
            // 1.
            repository.database.runInTransaction(new SyncPacksTask(asList(pack("gone", 1)), asList(keep2), repository,
                    asList(pack("added", 3)), asList(sticker("added", 1), sticker("keep", 3))));
            return rows();
        });
        // A deleted pack takes its stickers along (foreign key ON DELETE CASCADE).
        assertEquals(asList("added:1", "keep:13", "orphans 0"), rows);
    }

    @Test
    public void failedSyncChangesNothing() throws Exception {
        List<String> rows = off(() -> {
            seed();
            try {
                // A sticker of a pack that does not exist breaks the foreign key after the delete ran.
                repository.database.runInTransaction(new SyncPacksTask(asList(pack("gone", 1)), Collections.emptyList(),
                        repository, Collections.emptyList(), asList(sticker("nowhere", 1))));
                fail();
            } catch (android.database.sqlite.SQLiteConstraintException expected) {
            }
            return rows();
        });
        // Even the pack delete that ran before the failure is undone: both seeded packs and all
        // three stickers are still there.
        assertEquals(asList("keep:12", "gone:1", "orphans 0"), rows);
    }

    /** The pack-list query goes back to Room's pool once: a query in use is never handed out to another caller. */
    @Test
    public void packListQueryIsReleasedOnce() throws Exception {
        // After the DAO call, a query is taken from the pool and kept in use for the rest of the
        // test.
        RoomSQLiteQuery inUse = off(() -> {
            repository.packDao().getPacksWithStickers();
            return RoomSQLiteQuery.acquire("SELECT * FROM sticker", 0);
        });
        // Repeated collection and finalization give any object left behind by the DAO call a
        // chance to run its finalizer before the next acquire.
        for (int i = 0; i < 3; i++) {
            System.gc();
            System.runFinalization();
        }
        RoomSQLiteQuery next = RoomSQLiteQuery.acquire("SELECT * FROM pack", 0);
        // If the pack-list query had gone back to the pool a second time, the pool could hand
        // inUse to the acquire above, which would replace its SQL with SELECT * FROM pack.
        assertEquals("SELECT * FROM sticker", inUse.getSql());
        // Both queries are returned to the pool so that later tests start with it as usual.
        next.release();
        inUse.release();
    }

    @Test
    public void versionsAreKeyValueRows() throws Exception {
        // Each version reads -1 before any row exists.
        List<Integer> versions = off(() -> {
            List<Integer> seen = new ArrayList<>(asList(repository.getDataVersion(), repository.getSeedVersion()));
            repository.database.versionDao().insert(new DataVersion(7));
            repository.database.versionDao().insert(new DataVersion(8));
            seen.add(repository.getDataVersion());
            seen.add(repository.getSeedVersion());
            repository.getDatabase().seedVersionDao().insert(new SeedVersion(1));
            seen.add(repository.getSeedVersion());
            return seen;
        });
        // After rows 7 and 8 the data version reads 8. The seed version stays -1 until its own
        // table gets a row, since the two are stored apart.
        assertEquals(asList(-1, -1, 8, -1, 1), versions);
    }

    @Test
    public void settingsFollowTheAnimatedPreference() {
        // The value is true while no animated preference is stored. commit writes synchronously,
        // and the flow already shows false on the very next read.
        StateFlow<Boolean> settings = (StateFlow<Boolean>) repository.getSettings();
        assertTrue(settings.getValue());
        repository.getPreferences().edit().putBoolean("animated", false).commit();
        assertFalse(settings.getValue());
    }
}
