/*
 * Screen action carrying a failure; its toString prints ShowFailure, the same text as
 * ShowFailureEffect.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.model.Failure

internal data class ShowFailureAction(val failure: Failure) : ScreenAction() {
    override fun toString(): String = "ShowFailure(failure=$failure)"
}
