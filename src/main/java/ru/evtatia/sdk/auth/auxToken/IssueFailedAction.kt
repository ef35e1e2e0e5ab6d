/*
 * Action reporting that token issuing failed, carrying the Failure under the AuxTokenIssueFailed
 * label.
 */
package ru.evtatia.sdk.auth.auxToken

import ru.evtatia.sdk.auth.api.model.Failure

internal data class IssueFailedAction(
    val failure: Failure
) : AuxTokenAction() {
    override fun toString(): String = "AuxTokenIssueFailed(failure=$failure)"
}
