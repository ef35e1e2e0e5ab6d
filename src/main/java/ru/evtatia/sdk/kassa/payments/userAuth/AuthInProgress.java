/*
 * Field-less UserAuthCommand singleton; UserAuthLoopLambda returns INSTANCE on every return path.
 */
package ru.evtatia.sdk.kassa.payments.userAuth;

public final class AuthInProgress extends UserAuthCommand {
    public static final AuthInProgress INSTANCE = new AuthInProgress();
}
