package androidx.compose.foundation.text.selection;

import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Reaches compose-foundation's package-private SimpleLayout measure policy (SimpleLayoutKt$SimpleLayout$1, a
 * singleton: each child measured with the constraints, placed at the top start, the layout as large as the largest)
 * for the stand-in O.H_2.
 */
public final class SimpleLayoutAccess {
    private SimpleLayoutAccess() {
    }

    public static MeasurePolicy measurePolicy() {
        return SimpleLayoutKt$SimpleLayout$1.INSTANCE;
    }
}
