/*
 * PassportEvent2 variant carrying an email string that may be null.
 */
package ru.evtatia.sdk.auth.passport

data class ChangeEmailSuccess(val email: String?): PassportEvent2()
