package ru.evtatia.sdk.auth.email.enter

/**
 * Common type of the events the screen reacts to in email.enter; handlers switch over the
 * subclasses in this package.
 */
abstract class EmailEnterEvent
