package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the compose-runtime helpers that app/flow3/ComposeLambda2.kt calls as runtime.ComposeOps
 * (its set lines are Z.b_2.x): provide is CompositionLocalProvider(value, content), launchEffect
 * LaunchedEffect(key1, key2, key3, block); each hands on to the runtime's member.
 */
public final class ComposeOps {
    private ComposeOps() {
    }

    public static void provide(ProvidedValue<?> value, Function2<?, ?, ?> content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, (Function2) content, composer, changed);
    }

    public static void launchEffect(Object key1, Object key2, Object key3, Function2<?, ?, ?> block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, (Function2) block, composer, 0);
    }
}
