/*
 * Holds four immutable corner sizes. The constructor takes top-left, bottom-left, top-right,
 * bottom-right, which is not the order the fields are declared in, so pass arguments by position
 * exactly as the constructor lists them.
 */
package app.button;

import app.shape.CornerSize;

public final class ShapeCorners {
    public ShapeCorners(
            CornerSize topLeftCorner,
            CornerSize bottomLeftCorner,
            CornerSize topRightCorner,
            CornerSize bottomRightCorner) {
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
        this.bottomRightCorner = bottomRightCorner;
    }

    /**
     * A single shared zero-sized corner for callers that need a square corner.
     */
    public static final CornerSize ZERO_SIZE = new CornerSize(0.0F);

    public final CornerSize topLeftCorner;
    public final CornerSize bottomRightCorner;
    public final CornerSize topRightCorner;
    public final CornerSize bottomLeftCorner;

}
