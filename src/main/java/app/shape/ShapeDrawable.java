package app.shape;

/** Material's MaterialShapeDrawable, the button's background and stroke layers. */
public class ShapeDrawable extends com.google.android.material.shape.MaterialShapeDrawable {
}
