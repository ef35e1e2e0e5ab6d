/*
 * Empty marker interface; implementers share only this type.
 */
package ru.evtatia.sdk.auth.login.presentation;

public interface LoginEvent {
}
