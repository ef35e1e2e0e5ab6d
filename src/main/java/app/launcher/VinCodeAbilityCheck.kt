/*
 * Decides a feature ability by passing the latest TextHolder from the CAN bus state flow, together
 * with the target CheckState, to the filter's isEventForUserVin.
 */
package app.launcher

import dto.CheckState
import ru.cyleno.vaglauncher.core.logger.Logger
import vehicle.display.TextHolder

class VinCodeAbilityCheck(
    private val checker: CanBusEventFilter,
    private val target: CheckState
) {
    suspend fun check(): Boolean {
        // A missing value gives false. Any exception from the provider or the filter is logged
        // with the target's name and also gives false, so callers only receive a boolean.
        val result = runCatching {
            val vin = checker.canBusEventsProvider.getStateFlow(TextHolder::class.java).value as TextHolder?
            if (vin != null) {
                checker.isEventForUserVin(vin, target)
            } else {
                Logger.i(TAG, "VinCode is null")
                false
            }
        }
        result.exceptionOrNull()?.let { throwable ->
            Logger.e(TAG, "Failed check ${target.name} ability", throwable)
        }
        return result.getOrDefault(false)
    }

    private companion object {
        const val TAG = "VinCodeHelper"
    }
}
