/*
 * Empty marker interface with no members; implementers share only this type.
 */
package ru.evtatia.sdk.auth.loading.presentation;

public interface LoadingEvent {
}
