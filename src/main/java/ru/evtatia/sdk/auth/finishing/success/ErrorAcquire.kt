/*
 * A ViewState holding only a Failure, with no access token or process type.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.model.Failure

data class ErrorAcquire(val failure: Failure) : ViewState()
