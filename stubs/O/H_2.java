package O;

import androidx.compose.foundation.text.selection.SimpleLayoutAccess;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Stand-in for O.H_2, compose-foundation's SimpleLayout measure policy (SimpleLayoutKt$SimpleLayout$1.INSTANCE,
 * package-private; app/ui/util/ComposeHelpers.box is SimpleLayout's lowered body, the same restart group key
 * -2105228848): a is that policy, reached through SimpleLayoutAccess.
 */
public final class H_2 {
    private H_2() {
    }

    public static final MeasurePolicy a = SimpleLayoutAccess.measurePolicy();
}
