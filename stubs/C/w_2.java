package C;

import androidx.compose.foundation.text.selection.SimpleLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for C.w_2, the restart block of compose-foundation's SimpleLayout (SimpleLayoutKt$SimpleLayout$2,
 * package-private; kind 8 of R8's merged class): it hands on to SimpleLayout(modifier, content) with the same
 * arguments, as the library's block does.
 */
public final class w_2 implements Function2<Composer, Integer, Unit> {
    private final Modifier modifier;
    private final Function2<? super Composer, ? super Integer, Unit> content;
    private final int changed;

    @SuppressWarnings("unchecked")
    public w_2(Modifier modifier, Object content, int changed, int kind) {
        this.modifier = modifier;
        this.content = (Function2<? super Composer, ? super Integer, Unit>) content;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        SimpleLayoutKt.SimpleLayout(modifier, content, composer, changed | 1, 0);
        return Unit.INSTANCE;
    }
}
