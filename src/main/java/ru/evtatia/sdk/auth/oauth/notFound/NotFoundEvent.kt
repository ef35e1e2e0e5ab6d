package ru.evtatia.sdk.auth.oauth.notFound

/**
 * Common type of the events the screen reacts to in oauth.notFound; handlers switch over the
 * subclasses in this package.
 */
sealed class NotFoundEvent
