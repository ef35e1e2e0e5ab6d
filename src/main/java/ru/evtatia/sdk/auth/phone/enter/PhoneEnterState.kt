package ru.evtatia.sdk.auth.phone.enter

/**
 * Common type of the states the screen draws in phone.enter; handlers switch over the subclasses
 * in this package.
 */
sealed class PhoneEnterState
