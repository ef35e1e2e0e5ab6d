/*
 * Result for a failed token issue, carrying the Failure and printed with the same
 * AuxTokenIssueFailed label.
 */
package ru.evtatia.sdk.auth.auxToken

import ru.evtatia.sdk.auth.api.model.Failure

internal data class IssueFailedResult(
    val failure: Failure
) : AuxTokenResult() {
    override fun toString(): String = "AuxTokenIssueFailed(failure=$failure)"
}
