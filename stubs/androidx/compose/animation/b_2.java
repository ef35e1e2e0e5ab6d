package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for androidx.compose.animation.b_2, compose-animation's AnimatedVisibilityKt: c is the lowered
 * AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed) with R8's dropped defaults
 * mask; it hands on to AnimatedVisibility, the modifier and label at their defaults where null (content is the
 * remembered ComposableLambda, a Function3).
 */
@SuppressWarnings("unchecked")
public final class b_2 {
    private b_2() {
    }

    public static void c(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            Object content, Composer composer, int changed) {
        int defaults = (modifier == null ? 2 : 0) | (label == null ? 16 : 0);
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label,
                (Function3<? super AnimatedVisibilityScope, ? super Composer, ? super Integer, Unit>) content, composer, changed,
                defaults);
    }
}
