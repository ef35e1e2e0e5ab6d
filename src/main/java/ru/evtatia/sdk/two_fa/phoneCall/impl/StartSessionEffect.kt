package ru.evtatia.sdk.two_fa.phoneCall.impl

/**
 * Starts a session for the process id taken from the session source.
 */
internal suspend fun startSessionEffect(
    keys: PhoneCallKeys
) = keys.interactor.startSession(keys.sessionSource.processId)
