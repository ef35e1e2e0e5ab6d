/*
 * Member-less abstract base extended by AuthCompleted, AuthFailed, AuthInProgress, CancelAuth and
 * RequireAuth.
 */
package ru.evtatia.sdk.kassa.payments.userAuth;

public abstract class UserAuthCommand {
}
