package U;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/**
 * Stand-in for U.I3_2, material3's TextKt: b is the lowered Text(text, modifier, color, fontSize, fontWeight,
 * letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed,
 * changed1, defaults) with the parameters R8 dropped; it hands the text, modifier, colour, size and style on
 * to material3's Text (M3HandOnsKt.m3Text), each per its defaults bit.
 */
public final class I3_2 {
    private I3_2() {
    }

    public static void b(String text, Modifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        M3HandOnsKt.m3Text(text, modifier, color, fontSize, style, defaults, composer, 0);
    }
}
