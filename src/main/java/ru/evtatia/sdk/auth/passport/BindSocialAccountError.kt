/*
 * PassportEvent2 variant holding one Failure for the social-account binding error case.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.model.Failure

data class BindSocialAccountError(val failure: Failure): PassportEvent2()
