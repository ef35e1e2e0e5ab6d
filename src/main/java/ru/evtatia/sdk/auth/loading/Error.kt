/*
 * Wraps a Failure as a LoadingState2 value, while Fail carries one as an ExecuteState.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.model.Failure

internal data class Error(val failure: Failure) : LoadingState2()
