package w;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.ScrollableDefaults;
import androidx.compose.runtime.Composer;

/** Stand-in for w.l0_2, compose-foundation's overscroll default: a is ScrollableDefaults.overscrollEffect(). */
public final class l0_2 {
    private l0_2() {
    }

    public static OverscrollEffect a(Composer composer) {
        return ScrollableDefaults.INSTANCE.overscrollEffect(composer, 0);
    }
}
