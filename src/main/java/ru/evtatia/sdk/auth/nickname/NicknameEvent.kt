package ru.evtatia.sdk.auth.nickname

/**
 * Common type of the events the screen reacts to in nickname; handlers switch over the subclasses
 * in this package.
 */
sealed class NicknameEvent
