package y;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.ScrollableDefaults;
import androidx.compose.runtime.Composer;

/** Stand-in for y.J0_2, compose-foundation's ScrollableDefaults: c is its flingBehavior(). */
public final class J0_2 {
    private J0_2() {
    }

    public static FlingBehavior c(Composer composer) {
        return ScrollableDefaults.INSTANCE.flingBehavior(composer, 0);
    }
}
