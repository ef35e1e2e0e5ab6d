/*
 * Holds one shared b_2 built from AsyncImageContent.INSTANCE, a fixed key and false.
 */
package ru.evtatia.sdk.auth.ui.compose;

import runtime.b_2;

public abstract class ComposeLambdas {
    public static final b_2 contentLambda = new b_2(AsyncImageContent.INSTANCE, -1878317959, false);
}
