/*
 * Builds one shared LambdaHolder around ComposableContent.INSTANCE when the class is first loaded,
 * so callers reuse a single instance.
 */
package app.compose4;

import runtime.LambdaHolder;

public abstract class ComposeSingletons {
    public static final LambdaHolder composableLambda;

    static {
        composableLambda = new LambdaHolder(ComposableContent.INSTANCE, -1157124383, false);
    }
}
