/*
 * Declares an empty type that the confirm screen classes accept as their state.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

public interface EmailConfirmState {}
