/*
 * A LoadEvent naming a ProcessType together with a process id string.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.ProcessType

data class LoadAcquire(
    val processType: ProcessType,
    val processId: String
) : LoadEvent()
