package U;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for U.L_2, material3's CheckboxKt: a is the lowered Checkbox(checked, onCheckedChange, modifier,
 * enabled, colors, composer, changed, defaults) (R8 dropped the interaction source, always its default); it
 * hands on to Checkbox with that default (bit 5) added to the mask.
 */
public final class L_2 {
    private L_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, CheckboxColors colors,
            Composer composer, int changed, int defaults) {
        CheckboxKt.Checkbox(checked, onCheckedChange, modifier, enabled, colors, null, composer, changed, defaults | 32);
    }
}
