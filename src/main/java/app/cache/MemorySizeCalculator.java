/*
 * Keeps the context, activity manager and display metrics, and sets memoryMultiplier from the
 * platform. The multiplier is 4 below Android O and 1 from O onward, and it drops to 0 on low-RAM
 * devices running O or later.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.display.DisplayMetricsHolder;

public final class MemorySizeCalculator {
    public static final int POOL_SIZE_MULTIPLIER = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;

    public final Context context;
    public final DisplayMetricsHolder screenMetrics;
    public final ActivityManager activityManager;
    public float memoryMultiplier = POOL_SIZE_MULTIPLIER;

    public MemorySizeCalculator(Context context) {
        this.context = context;
        this.activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        this.screenMetrics = new DisplayMetricsHolder(context.getResources().getDisplayMetrics(), 13);

        // isLowRamDevice is only checked from O onward, so low-RAM devices on older releases keep
        // a multiplier of 4.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && (this.activityManager.isLowRamDevice()))
        {
            this.memoryMultiplier = 0.0F;
        }
    }

}
