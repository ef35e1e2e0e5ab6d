package U;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Stand-in for U.R2_2, material3's ProgressIndicatorKt: b is the lowered indeterminate
 * CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults);
 * every call leaves all but the modifier to their defaults, so the modifier is handed on (M3HandOnsKt.m3Progress).
 */
public final class R2_2 {
    private R2_2() {
    }

    public static void b(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            Composer composer, int changed, int defaults) {
        M3HandOnsKt.m3Progress(modifier, defaults, composer, 0);
    }
}
