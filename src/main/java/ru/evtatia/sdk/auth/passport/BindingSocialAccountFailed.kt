/*
 * PassportEvent2 variant holding one Failure, a separate type from BindSocialAccountError despite
 * the same shape.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.model.Failure

data class BindingSocialAccountFailed(val failure: Failure): PassportEvent2()
