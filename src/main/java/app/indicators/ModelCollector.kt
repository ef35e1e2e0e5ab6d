/*
 * Forwards each CarEvent it receives, unchanged, to the wrapped CarEventProcessor.
 */
package app.indicators

import helpers.CarEventProcessor
import vehicle.display.CarEvent

class ModelCollector(private val collector: CarEventProcessor) : suspend (CarEvent) -> Unit {
    override suspend fun invoke(event: CarEvent) {
        collector.invoke(event)
    }
}
