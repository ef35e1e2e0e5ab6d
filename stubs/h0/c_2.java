package h0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Stand-in for h0.c_2, compose-runtime's ComposableLambdaKt: d(key, block, composer) is
 * rememberComposableLambda(key, tracked = true, block, composer) (R8 dropped the unused changed flag).
 */
public final class c_2 {
    private c_2() {
    }

    public static ComposableLambda d(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
