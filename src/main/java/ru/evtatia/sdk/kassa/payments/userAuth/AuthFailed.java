/*
 * Field-less UserAuthCommand singleton reached through INSTANCE; equality is identity.
 */
package ru.evtatia.sdk.kassa.payments.userAuth;

public final class AuthFailed extends UserAuthCommand {
    public static final AuthFailed INSTANCE = new AuthFailed();
}
