/*
 * Holds one static ComposableLambda wrapping ContactIconSubcomposeContent.INSTANCE, built once at
 * class load.
 */
package ru.evtatia.sdk.auth.passport.presentation;

import runtime.ComposableLambda;

public abstract class PassportLambdaHolder {
    public static final ComposableLambda composableLambda;

    static {
        composableLambda = new ComposableLambda(ContactIconSubcomposeContent.INSTANCE, 1811639612, false);
    }
}
