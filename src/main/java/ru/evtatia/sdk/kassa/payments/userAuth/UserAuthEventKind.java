/*
 * UserAuthEvent subclass with three separate static instances; without an equals override they
 * differ by identity, so compare against the specific field.
 */
package ru.evtatia.sdk.kassa.payments.userAuth;

public final class UserAuthEventKind extends UserAuthEvent {
    public static final UserAuthEventKind INSTANCE = new UserAuthEventKind();
    public static final UserAuthEventKind SECOND_INSTANCE = new UserAuthEventKind();
    public static final UserAuthEventKind THIRD_INSTANCE = new UserAuthEventKind();
}
