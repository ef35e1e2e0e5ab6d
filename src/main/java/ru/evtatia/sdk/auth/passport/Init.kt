/*
 * PassportEvent2 variant carrying the account token as a non-null string.
 */
package ru.evtatia.sdk.auth.passport

data class Init(val accountToken: String): PassportEvent2()
