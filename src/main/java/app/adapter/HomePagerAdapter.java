/*
 * Supplies a ViewPager2 with three pages, built once in the constructor: a motion page, a
 * favorites page and a settings page, in that order. The item count is the list size, and each
 * position returns the prebuilt fragment stored at that index.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanberia.app.wasticker.R;
import com.lanberia.app.wasticker.ui.home.activity.HomeActivity;

import java.util.ArrayList;

import app.home.FavoritePageFragment;
import app.home.MotionFragment;
import app.home.SettingPageFragment;

public final class HomePagerAdapter extends FragmentStateAdapter {
    /**
     * Index order here is the page order, and createFragment reads positions straight from this
     * list.
     */
    public final ArrayList fragments;

    public HomePagerAdapter(HomeActivity fragmentActivity) {
        super(fragmentActivity);
        int[] titleIds = {R.string.title_home, R.string.title_favorite, R.string.title_setting};
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(MotionFragment.Companion.newInstance());
        arrayList.add(FavoritePageFragment.Companion.newInstance());
        arrayList.add(SettingPageFragment.Companion.newInstance());
        this.fragments = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) this.fragments.get(position);
    }
}
