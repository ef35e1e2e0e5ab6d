/*
 * Decides which check states apply to a VIN by matching it against the user's stored VIN codes,
 * each of which lists its events. filterEventsByVin runs every CheckState entry through
 * isEventForUserVin, which reloads the codes on the IO dispatcher for each entry. processEvent
 * hands the event to VinCodeAbilityCheck on IO.
 */
package app.launcher

import app.state2.CanEventProvider
import dto.CheckState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payments.ItemsHolder
import payments.ItemsLoader
import payments.UserVinCode
import kotlinx.coroutines.CoroutineScope
import vehicle.display.TextHolder

class CanBusEventFilter(
    val canBusEventsProvider: CanEventProvider,
    val userVinCodesProvider: ItemsHolder,
) {
    suspend fun filterEventsByVin(vin: TextHolder?): List<CheckState> {
        // A null VIN yields an empty list without loading anything.
        if (vin == null) {
            return emptyList()
        } else {
            return CheckState.entries
                .filter { event -> isEventForUserVin(vin, event) }
                .toList()
        }
    }

    suspend fun processEvent(event: CheckState): Boolean =
        withContext(Dispatchers.IO) { VinCodeAbilityCheck(this@CanBusEventFilter, event).check() }

    /**
     * Stored codes are bytes decoded as UTF-8 and compared whole to the text; no matching code, or
     * an event it does not list, gives false.
     */
    suspend fun isEventForUserVin(vin: TextHolder, event: CheckState): Boolean {
        @Suppress("UNCHECKED_CAST")
        return withContext(Dispatchers.IO, ItemsLoader(userVinCodesProvider, null) as suspend CoroutineScope.() -> List<UserVinCode>)
            .find { item ->
                String(item.vinCode, Charsets.UTF_8) == vin.text
            }?.let { userVinCode ->
                event in userVinCode.events
            } ?: false
    }
}
