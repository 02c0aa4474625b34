/*
 * Inflates the home layout without attaching it to a parent, then looks up its two required
 * children by id. The constructor takes views that were already found; inflate builds a binding
 * from the layout and fails if either child is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanberia.app.wasticker.R;

/**
 * View binding of the home screen: the page pager and the bottom navigation.
 */
public final class ActivityHomeBinding {
    public final ConstraintLayout root;
    public final ViewPager2 viewPager;
    public final BottomNavigationView navigation;

    public ActivityHomeBinding(ConstraintLayout root, ViewPager2 viewPager, BottomNavigationView navigation) {
        this.root = root;
        this.viewPager = viewPager;
        this.navigation = navigation;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_home, null, false);
        // id is updated before each lookup, so the error names the view that was missing. For
        // example, a missing pager reports view_pager, and the navigation is never searched.
        int id = R.id.view_pager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
        if (viewPager != null) {
            id = R.id.include_bottom_nav_layout;
            BottomNavigationView navigation = ViewBindings.findChildViewById(view, id);
            if (navigation != null) {
                // The layout's root must be a ConstraintLayout, or this cast throws.
                return new ActivityHomeBinding((ConstraintLayout) view, viewPager, navigation);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
