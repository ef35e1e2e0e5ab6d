/*
 * Effect carrying a Failure; ConfirmLambda sends it for technical errors.
 */
package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.model.Failure

internal data class ShowFailure(val failure: Failure) : ConfirmEffect()
