package app.shape;

/** Material's ShapeAppearanceModel. */
public class ShapeAppearanceModel extends com.google.android.material.shape.ShapeAppearanceModel {
}
