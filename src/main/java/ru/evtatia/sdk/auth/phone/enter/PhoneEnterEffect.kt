package ru.evtatia.sdk.auth.phone.enter

/**
 * Common type of the one-off effects (navigation, error notices) the screen plays in phone.enter;
 * handlers switch over the subclasses in this package.
 */
sealed class PhoneEnterEffect
