/*
 * PassportEvent2 variant whose token, uuid and redirectUrl fields may each be null.
 */
package ru.evtatia.sdk.auth.passport

data class HandleBindVkIdResponse(val token: String?, val uuid: String?, val redirectUrl: String?): PassportEvent2()
