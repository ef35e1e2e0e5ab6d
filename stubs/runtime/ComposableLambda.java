package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

/**
 * Stand-in for runtime.ComposableLambda, compose-runtime's ComposableLambdaImpl as the ComposableSingletons
 * holders construct it, new ComposableLambda(block, key, tracked) (R8 put the block first). The real class is
 * internal, so this one holds the instance that ComposableLambdaKt.composableLambdaInstance(key, tracked, block)
 * makes and hands invoke(scope, composer, changed) on to it.
 */
public final class ComposableLambda implements Function3<Object, Composer, Integer, Object> {
    public final androidx.compose.runtime.internal.ComposableLambda lambda;

    public ComposableLambda(Object block, int key, boolean tracked) {
        this.lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    @Override
    public Object invoke(Object scope, Composer composer, Integer changed) {
        return lambda.invoke(scope, composer, changed);
    }
}
