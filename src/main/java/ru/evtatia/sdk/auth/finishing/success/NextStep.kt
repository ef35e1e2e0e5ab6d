/*
 * A LoadEvent carrying an AuthProcess; ShowNextStep holds the same type as a FinishEvent.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.AuthProcess

data class NextStep(val process: AuthProcess) : LoadEvent()
