/*
 * A LoadEvent with only a Failure, lacking the token and process type that FailAccount keeps.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.model.Failure

data class FailAcquire(val failure: Failure) : LoadEvent()
