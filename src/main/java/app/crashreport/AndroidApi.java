/*
 * Static pass-throughs to Android framework APIs, each a single call with no shared state. They
 * set window insets on a builder, create insets-animation bounds and animations, and read the
 * system's list of past exits for a package. One method does nothing.
 */
package app.crashreport;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class AndroidApi {
    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void noop() {
    }

    public static List<ApplicationExitInfo> getProcessExitReasons(ActivityManager activityManager, String packageName) {
        // The pid argument 0 asks for exits of every process of the package, and at most 10
        // records come back.
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 10);
    }
}
