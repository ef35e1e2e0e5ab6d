/*
 * PassportEvent2 variant carrying a phone string that may be null.
 */
package ru.evtatia.sdk.auth.passport

data class ChangePhoneSuccess(val phone: String?): PassportEvent2()
