package ru.evtatia.sdk.auth.oauth.notFound

/**
 * Common type of the OAuth not-found screen's progress states (ProgressLogin while the login
 * instead of the registration runs). Abstract rather than sealed: its states are Java classes.
 */
abstract class HandleContinuation
