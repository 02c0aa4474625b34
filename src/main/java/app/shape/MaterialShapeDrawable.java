package app.shape;

import com.google.android.material.shape.Shapeable;

/** Material's Shapeable, the ripple's mask layer. */
public interface MaterialShapeDrawable extends Shapeable {
}
