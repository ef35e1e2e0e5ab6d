/*
 * Member-less abstract base; UserAuthEventKind is one subclass.
 */
package ru.evtatia.sdk.kassa.payments.userAuth;

public abstract class UserAuthEvent {
}
