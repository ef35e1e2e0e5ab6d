package ru.evtatia.sdk.auth.nickname

/**
 * Common type of the states the screen draws in nickname; handlers switch over the subclasses in
 * this package.
 */
sealed class NicknameState
