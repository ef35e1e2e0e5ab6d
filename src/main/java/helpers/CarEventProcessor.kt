package helpers

import vehicle.display.CarEvent

/**
 * A step that handles one car event, suspending until it is done. The indicator pager's
 * forwarding collectors (app.indicators.ModelCollector and StateCollector) hand each event to one;
 * written from their uses (only invoke is called).
 */
fun interface CarEventProcessor {
    suspend operator fun invoke(event: CarEvent)
}
