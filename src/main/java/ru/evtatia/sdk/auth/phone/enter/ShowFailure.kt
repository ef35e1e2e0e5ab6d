/*
 * Wraps a Failure as an EnterState case, the counterpart of the ShowError effect.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.model.Failure

internal data class ShowFailure(
    val failure: Failure
) : EnterState()
