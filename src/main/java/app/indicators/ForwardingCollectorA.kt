/*
 * Hands each CarEvent straight to the wrapped FunctionRefAdapter and suspends until it returns.
 */
package app.indicators

import app.canbus.FunctionRefAdapter
import vehicle.display.CarEvent

internal class ForwardingCollectorA(
    private val action: FunctionRefAdapter
) {
    suspend operator fun invoke(value: CarEvent) {
        action(value)
    }
}
