package app.button;

import app.shape.CornerSize;
import app.shape.CornerTreatment;

public final class ShapeCorners {
    /**
     * Arguments are ordered top-left, bottom-left, top-right, bottom-right. Callers must match
     * this order.
     */
    public ShapeCorners(
            CornerTreatment topLeftCorner,
            CornerTreatment bottomLeftCorner,
            CornerTreatment topRightCorner,
            CornerTreatment bottomRightCorner) {
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
        this.bottomRightCorner = bottomRightCorner;
    }

    /**
     * One shared zero-size corner.
     */
    public static final CornerSize ZERO_SIZE = new CornerSize(0.0F);

    public final CornerTreatment topLeftCorner;
    public final CornerTreatment bottomRightCorner;
    public final CornerTreatment topRightCorner;
    public final CornerTreatment bottomLeftCorner;

}
