/*
 * A ViewState that holds a Failure together with an access token string.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.model.Failure

data class ErrorAccount(
    val accessToken: String,
    val failure: Failure
) : ViewState()
