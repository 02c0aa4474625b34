/*
 * Gives each list row the full spacing to its left and right and half of it above and below. Two
 * neighbouring rows therefore end up one full spacing apart.
 */
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the rows of a list: 8dp around each row, plus extraDp.
 */
public final class ItemSpacing extends RecyclerView.ItemDecoration {
    public final int spacing;

    public ItemSpacing(Context context, int extraDp) {
        // Example: extraDp 4 at density 2.0 gives round(12 × 2.0) = 24px.
        spacing = Math.round((8 + extraDp) * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing / 2, spacing, spacing / 2);
    }
}
