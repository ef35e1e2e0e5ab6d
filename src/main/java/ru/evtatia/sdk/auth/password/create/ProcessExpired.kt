package ru.evtatia.sdk.auth.password.create

/**
 * The check before submitting found the process past its expiry (by server time): nothing is
 * sent, the screen offers to start over.
 */
internal data object ProcessExpired : PasswordCreateAction()
