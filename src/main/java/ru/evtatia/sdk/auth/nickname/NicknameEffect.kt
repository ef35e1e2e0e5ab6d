package ru.evtatia.sdk.auth.nickname

/**
 * Common type of the one-off effects (navigation, error notices) the screen plays in nickname;
 * handlers switch over the subclasses in this package.
 */
sealed class NicknameEffect
