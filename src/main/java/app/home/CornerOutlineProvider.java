package app.home;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounds a view's corners with currentRadius; radius is the fully rounded value.
 */
public final class CornerOutlineProvider extends ViewOutlineProvider {
    public float radius;
    public float currentRadius;

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), currentRadius);
    }
}
