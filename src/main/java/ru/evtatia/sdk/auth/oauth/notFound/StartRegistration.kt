package ru.evtatia.sdk.auth.oauth.notFound

/**
 * notFound event that starts a registration, identified by a process id string.
 */
data class StartRegistration(val processId: String) : NotFoundEvent()
