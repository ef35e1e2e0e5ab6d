/*
 * Abstract base with no members; subclasses share only the type.
 */
package ru.evtatia.sdk.auth.passport;

public abstract class PassportEvent {
}
