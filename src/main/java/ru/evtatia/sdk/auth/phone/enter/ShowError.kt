/*
 * Wraps a Failure as a PhoneEnterEffect, unlike ShowFailure, which is an EnterState.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.model.Failure

internal data class ShowError(
    val failure: Failure
) : PhoneEnterEffect()
