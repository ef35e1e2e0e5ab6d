/*
 * Event carrying a failure to show; its toString prints the same text as ShowFailureAction.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.model.Failure

internal data class ShowFailureEffect(val failure: Failure) : EmailEnterEvent() {
    override fun toString(): String = "ShowFailure(failure=$failure)"
}
