/*
 * Wraps a Failure as an ExecuteState, while Error carries one as a LoadingState2.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.model.Failure

internal data class Fail(val failure: Failure) : ExecuteState()
