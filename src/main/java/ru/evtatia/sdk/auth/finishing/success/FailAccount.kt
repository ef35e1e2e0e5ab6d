/*
 * A LoadEvent that holds a Failure and keeps both the ProcessType and the access token alongside
 * it.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure

data class FailAccount(
    val processType: ProcessType,
    val accessToken: String,
    val failure: Failure
) : LoadEvent()
