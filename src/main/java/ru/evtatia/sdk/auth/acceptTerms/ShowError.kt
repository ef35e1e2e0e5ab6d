/*
 * An AcceptTermsEffect variant wrapping a Failure, like Fail but as an effect.
 */
package ru.evtatia.sdk.auth.acceptTerms

import ru.evtatia.sdk.auth.api.model.Failure

data class ShowError(val failure: Failure) : AcceptTermsEffect()
