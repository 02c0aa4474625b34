package navigation;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;
import com.lanberia.app.wasticker.ui.home.activity.HomeActivity;

/**
 * Switches the home pager to the page of the chosen bottom-navigation item. Items and pages share
 * their order.
 */
public final class NavigationItemListener implements NavigationBarView.OnItemSelectedListener {
    public final HomeActivity activity;

    public NavigationItemListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Menu menu = activity.getBinding().navigation.getMenu();
        for (int index = 0; index < menu.size(); index++) {
            if (menu.getItem(index) == item) {
                activity.getBinding().viewPager.setCurrentItem(index, false);
                return true;
            }
        }
        return false;
    }
}
