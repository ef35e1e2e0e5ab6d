package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/**
 * Stand-in for a shrunk class that R8 made of material3's Text (androidx.compose.material3.TextKt.Text) for
 * the profile screens. render(...) is its lowered call as the first commit's Java slot lambdas make it (text,
 * modifier, colour, font size, ..., style, composer, changed, changed1, defaults); every call passes the
 * defaults masks 65534 or 65532 (app/flow3/ComposeLambda2.kt), which leave all of Text's arguments but the text
 * (bit 0), the style (bit 16) and, when bit 1 is clear, the modifier to their defaults, so only those are handed
 * on, to material3's Text through ProfileTextKt.profileText.
 */
public final class ProfileText {
    private ProfileText() {
    }

    public static void render(String text, Object modifier, long color, long fontSize, Object fontStyle,
            long letterSpacing, Object textDecoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        Modifier given = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : (Modifier) modifier;
        ProfileTextKt.profileText(text, given, style, composer, 0);
    }

    /**
     * The same lowered Text call under the name the add-purchase hint (app/addpurchase/OrderIdHintContent) calls
     * it by. Its defaults mask 131070 also leaves the style (bit 16) to its default, material3's LocalTextStyle:
     * then only the text is handed on; otherwise as render.
     */
    public static void text(String text, Object modifier, long color, long fontSize, Object fontStyle,
            long letterSpacing, Object textDecoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        if ((defaults & 0x10000) != 0) {
            ProfileTextKt.profileText(text, composer, 0);
        } else {
            render(text, modifier, color, fontSize, fontStyle, letterSpacing, textDecoration, lineHeight, overflow,
                    softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
        }
    }
}
