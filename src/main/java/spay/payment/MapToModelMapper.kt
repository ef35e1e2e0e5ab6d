/*
 * Provides four shared function objects that convert a value according to which instance is
 * called. Two recover from DataStore corruption by logging and returning empty preferences, one
 * maps a DataDtoInterface to its model, and one maps a Map to a binding check result.
 */
package spay.payment

import androidx.datastore.core.CorruptionException
import spay.sdk.data.dto.response.DataDtoInterface
import spay.sdk.data.dto.response.binding.toBindingCheckResult
import androidx.datastore.preferences.core.emptyPreferences

// Each shared instance below stands for one mapping, picked by identity.
class MapToModelMapper private constructor() : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        // The when compares this with each companion instance; the constructor is private, so only
        // those four exist and the else branch serves TO_BINDING_RESULT.
        when (this) {
            ERROR_HANDLER -> {
                val error =
                    o as CorruptionException
                AppLogger.log("DataStore corruptionHandler catch error $error", priority = 3)
                // After logging at priority 3, empty preferences are handed back as the
                // replacement value.
                return emptyPreferences()
            }

            EXCEPTION_HANDLER -> {
                val exception = o as CorruptionException
                AppLogger.log("DataStore corruptionHandler catch error $exception", priority = 3)
                // Same path as ERROR_HANDLER; the two instances behave identically.
                return emptyPreferences()
            }

            TO_MODEL -> {
                val dataDto = o as DataDtoInterface
                return dataDto.toModel()
            }

            else -> {
                // Only the outer type is checked; key and value types are left to
                // toBindingCheckResult.
                val map = o as Map<*, *>
                return map.toBindingCheckResult()
            }
        }
    }

    companion object {
        val ERROR_HANDLER = MapToModelMapper()
        val EXCEPTION_HANDLER = MapToModelMapper()
        val TO_MODEL = MapToModelMapper()
        val TO_BINDING_RESULT = MapToModelMapper()
    }
}
