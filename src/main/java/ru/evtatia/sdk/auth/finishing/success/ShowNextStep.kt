/*
 * A FinishEvent carrying an AuthProcess, the same value type that NextStep holds.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.AuthProcess

data class ShowNextStep(val process: AuthProcess) : FinishEvent()
