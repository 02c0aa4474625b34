package app.shape;

import android.graphics.RectF;

/** Material's AbsoluteCornerSize: the same corner size whatever the bounds. */
public final class CornerSize implements com.google.android.material.shape.CornerSize {
    private final float size;

    public CornerSize(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size;
    }
}
