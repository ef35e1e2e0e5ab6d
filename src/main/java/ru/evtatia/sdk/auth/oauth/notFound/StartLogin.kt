/*
 * notFound event that starts a login, identified by a process id string.
 */
package ru.evtatia.sdk.auth.oauth.notFound

data class StartLogin(val processId: String) : NotFoundEvent()
