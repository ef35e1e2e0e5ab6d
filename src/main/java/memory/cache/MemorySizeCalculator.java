/*
 * Gathers the activity manager and display metrics for a context and picks a size multiplier. The
 * multiplier is 4 below API 26, 1 from API 26 on, and 0 on low-RAM devices from API 26 on.
 */
package memory.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import display.DisplayInfo;

public final class MemorySizeCalculator {
    /**
     * Evaluated once when the class initialises, from the API level of the running device.
     */
    public static final int defaultFactor = Build.VERSION.SDK_INT < 26 ? 4 : 1;
    public final ActivityManager activityManager;
    public final Context context;
    public final DisplayInfo displayMetrics;
    public float sizeMultiplier = defaultFactor;

    public MemorySizeCalculator(Context context) {
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.displayMetrics = new DisplayInfo(context.getResources().getDisplayMetrics());
        if (Build.VERSION.SDK_INT < 26 || !this.activityManager.isLowRamDevice()) {
            return;
        }
        this.sizeMultiplier = 0.0f;
    }
}
