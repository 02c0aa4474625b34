/*
 * Robolectric tests showing that Hilt gives activities, fragments and view models the very
 * instances the application's singleton component provides. singleton() reaches that component by
 * casting the application to GeneratedComponentManager, and each assertSame compares against a
 * provider's get(). A provider that made a new instance per call would therefore fail these
 * checks. The fragment test walks every fragment manager from HomeActivity's down. It checks each
 * component's link to the activity component and records which fragment classes produced one.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import org.robolectric.RuntimeEnvironment;

import app.home.BaseListFragment;
import app.home.FavoritePageFragment;
import app.home.HomePageFragment;
import app.home.HomeSearchFragment;
import app.home.MotionFragment;
import app.home.PackListFragment;
import app.home.SettingPageFragment;

import com.lanberia.app.wasticker.ui.home.activity.HomeActivity;
import com.lanberia.app.wasticker.ui.home.viewmodel.HomeViewModel;
import com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The activities and fragments of each Hilt base get their fields and view models from the application's graph. */
@RunWith(RobolectricTestRunner.class)
public class InjectionTest {
    /**
     * Casts the running application to Hilt's GeneratedComponentManager; this fails with
     * ClassCastException unless the test application is Hilt-generated.
     */
    private static SingletonComponent singleton() {
        return (SingletonComponent) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    @Test
    public void homeActivityGetsRateDialogAndViewModelFromTheGraph() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The rate dialog was built with this activity as its context and with the graph's data
        // repository.
        assertSame(activity, activity.getRateDialog().context);
        assertSame(singleton().dataSourceProvider.get(), activity.getRateDialog().dataRepository);
        HomeViewModel viewModel = activity.getViewModel();
        // ViewModelProvider on the same activity returns its cached view model, so the injected
        // one is the activity-scoped instance.
        assertSame(viewModel, new ViewModelProvider(activity).get(HomeViewModel.class));
        assertSame(singleton().localDataSourceProvider.get(), viewModel.repository);
        assertSame(singleton().adsRepositoryProvider.get(), viewModel.getAdsRepository());
    }

    @Test
    public void packPreviewActivityGetsAdsRepositoryAndAViewModelReadingThePackId() {
        // The view model reads the pack id from the "key_pack_id" extra of the launching intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PackPreviewActivity.class)
                .putExtra("key_pack_id", "pack-7");
        // Only create() is run, since the fields and view model are already in place once onCreate
        // has run.
        PackPreviewActivity activity = Robolectric.buildActivity(PackPreviewActivity.class, intent).create().get();
        assertSame(singleton().adsRepositoryProvider.get(), activity.adsRepository);
        assertEquals("pack-7", activity.getViewModel().packId);
    }

    @Test
    public void everyFragmentBaseGetsItsComponentAndInjection() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Set<Class<?>> seen = new HashSet<>();
        // The walk starts at the activity's own fragment manager and compares every fragment
        // component against this activity component.
        visit(activity.getSupportFragmentManager(), activity.generatedComponent(), seen);
        for (Class<?> kind : new Class<?>[]{MotionFragment.class, FavoritePageFragment.class, HomePageFragment.class,
                PackListFragment.class, SettingPageFragment.class, HomeSearchFragment.class}) {
            // The class's simple name is the failure message, so a missing fragment kind is named
            // in the report.
            assertTrue(kind.getSimpleName(), seen.contains(kind));
        }
    }

    /**
     * Walks fragments depth first: each fragment is checked, and then its child manager is
     * visited.
     */
    private static void visit(FragmentManager manager, Object activityComponent, Set<Class<?>> seen) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof GeneratedComponentManager) {
                // Each fragment component, however deep the fragment sits, must point back to the
                // activity's component.
                ViewModelComponent component = (ViewModelComponent) ((GeneratedComponentManager<?>) fragment).generatedComponent();
                assertSame(activityComponent, component.activityComponent);
                seen.add(fragment.getClass());
            }
            if (fragment instanceof BaseListFragment) {
                // Both the injected preferences and the repository of a freshly created view model
                // must be the singleton local data source.
                assertSame(singleton().localDataSourceProvider.get(), ((BaseListFragment) fragment).preferences);
                assertSame(singleton().localDataSourceProvider.get(), ((BaseListFragment) fragment).createViewModel().repository);
            }
            if (fragment instanceof SettingPageFragment) {
                assertSame(singleton().localDataSourceProvider.get(), ((SettingPageFragment) fragment).getViewModel().repository);
            }
            // Recursion reaches fragments hosted inside other fragments, such as the pages of a
            // pager.
            visit(fragment.getChildFragmentManager(), activityComponent, seen);
        }
    }
}
