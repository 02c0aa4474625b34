/*
 * Keeps a MaterialButton's styling values and finds, inside its RippleDrawable, the shape
 * drawables that must follow the current shape appearance. Both getters read the ripple's layers
 * directly. Ripple layer 0 is an InsetDrawable that wraps a two-layer LayerDrawable of shape
 * drawables, and a MaterialShapeDrawable sits in ripple layer 2, or in layer 1 when there are only
 * two layers. setShapeAppearanceModel stores the new model and then pushes it into each of these
 * drawables that exists.
 */
package app.button;

import app.shape.MaterialShapeDrawable;
import app.shape.ShapeAppearanceModel;
import app.shape.ShapeDrawable;

import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

public final class MaterialButtonHelper {

    public ShapeAppearanceModel shapeAppearanceModel;

    public ShapeDrawable maskDrawable;
    public android.content.res.ColorStateList strokeColor;
    public android.content.res.ColorStateList rippleColor;

    public android.graphics.PorterDuff.Mode backgroundTintMode;
    public android.content.res.ColorStateList backgroundTint;
    /**
     * Every drawable the getters return comes from this ripple; while it is null, both getters
     * return null and setShapeAppearanceModel only stores the model.
     */
    public RippleDrawable rippleDrawable;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int cornerRadius;
    public int elevation;
    public boolean checkable;

    public boolean hasInset = false;
    public boolean hasBackground = false;
    public boolean visible = true;

    public final MaterialButton button;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * Unwraps ripple layer 0 as an InsetDrawable holding a LayerDrawable and returns its layer 0
     * for true or layer 1 for false. A ripple with no layers gives null, and a different layer
     * structure throws ClassCastException at the casts.
     */
    public final ShapeDrawable getShapeDrawable(boolean useFirstLayer) {
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            LayerDrawable rippleDrawableContent =
                    (LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable();

            return (ShapeDrawable)
                    rippleDrawableContent.getDrawable(useFirstLayer ? 0 : 1);
        } else {
            return null;
        }
    }

    public final MaterialShapeDrawable getMaterialShapeDrawable() {
        // Needs at least two ripple layers, otherwise null. With three or more layers it returns
        // layer 2, and with exactly two it returns layer 1; for example, a three-layer ripple
        // yields index 2.
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            if (rippleDrawable.getNumberOfLayers() > 2) {
                return (MaterialShapeDrawable) rippleDrawable.getDrawable(2);
            }
            return (MaterialShapeDrawable) rippleDrawable.getDrawable(1);
        }
        return null;
    }

    public final void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        // Each getter runs twice, once for the null test and once for the update, and drawables
        // that are missing are skipped.
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getMaterialShapeDrawable() != null) {
            getMaterialShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }
}
