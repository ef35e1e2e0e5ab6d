/*
 * Field-less UserAuthCommand singleton; equality is object identity.
 */
package ru.evtatia.sdk.kassa.payments.userAuth;

public final class AuthCompleted extends UserAuthCommand {
    public static final AuthCompleted INSTANCE = new AuthCompleted();
}
