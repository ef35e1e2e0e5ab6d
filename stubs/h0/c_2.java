package h0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Stand-in for h0.c_2, compose-runtime's ComposableLambdaKt: d(key, block, composer) is
 * rememberComposableLambda(key, tracked = true, block, composer) (R8 dropped the unused changed flag).
 * A block that is already a composable lambda (a Kotlin composable lambda made outside a composable)
 * is handed on as it is: wrapped again, the outer lambda's cast of its
 * block to a function of its arity fails (kotlin's TypeIntrinsics reads a ComposableLambdaImpl as arity 2).
 */
public final class c_2 {
    private c_2() {
    }

    public static ComposableLambda d(int key, Object block, Composer composer) {
        if (block instanceof ComposableLambda) {
            return (ComposableLambda) block;
        }
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
