package app.common;

import app.home.MotionFragment;

/**
 * The companion of MotionFragment, the home tab (id 12): newInstance builds the page.
 */
public final class FavoritePageCompanion {
    public final int id;

    public FavoritePageCompanion(int id, int flags) {
        this.id = id;
    }

    public final MotionFragment newInstance() {
        return new MotionFragment();
    }
}
