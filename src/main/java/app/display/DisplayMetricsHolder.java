package app.display;

import android.util.DisplayMetrics;

/** Glide's screen dimensions for memory sizing, read from the display metrics. */
public final class DisplayMetricsHolder {
    public final DisplayMetrics displayMetrics;
    public final int kind;

    public DisplayMetricsHolder(DisplayMetrics displayMetrics, int kind) {
        this.displayMetrics = displayMetrics;
        this.kind = kind;
    }

    public int getWidthPixels() {
        return displayMetrics.widthPixels;
    }

    public int getHeightPixels() {
        return displayMetrics.heightPixels;
    }
}
