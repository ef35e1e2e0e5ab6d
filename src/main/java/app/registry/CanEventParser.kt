/*
 * Routes each CAN message to the decoders whose kind equals the message id and whose subtype is -1
 * or equals its length, and returns the set of events they produce. A Mutex serializes calls,
 * which guards the lazily built decoder list and the shared result set.
 */
package app.registry

import can.CanMessage
import decoder.Decoder
import vehicle.display.CarEvent
import kotlinx.coroutines.sync.Mutex
import app.canbus.platform.VehiclePlatform
import ru.cyleno.vaglauncher.core.logger.Logger

class CanEventParser(
    private val parserProvider: DefaultItems,
    /** Reads the selected vehicle platform from settings (datastore.ReadPrefCoroutine). */
    private val parserFunction: suspend () -> VehiclePlatform,
) : suspend (CanMessage) -> Set<CarEvent> {
    private var parsers: ArrayList<Decoder>? = null
    private val results = HashSet<CarEvent>()

    private val job = Mutex()

    override suspend fun invoke(msg: CanMessage): Set<CarEvent> {
        job.lock()
        return try {
            var filtered = parsers
            // The list is built once, so the platform is read only on the first call and later
            // changes to it are not seen by this instance.
            if (filtered == null) {
                val vehicleModel = parserFunction()
                val source = parserProvider()
                filtered = source.filterTo(ArrayList<Decoder>()) {
                    // Decoders that declare no platforms apply to every vehicle.
                    it.platforms().isEmpty() || it.platforms().contains(vehicleModel)
                }
                parsers = filtered
            }

            results.clear()
            val filteredAndParsed =
                filtered.filter { it.kind() == msg.id && (it.subtype() == -1 || it.subtype() == msg.length) }
                    .mapNotNull {
                        // A decoder that throws is logged and skipped, and null results are
                        // dropped.
                        runCatching { it(msg) }.onFailure { error ->
                            Logger.e("CanMessageToCanEventsParserImpl", "Failed parse message $msg", error)
                        }.getOrNull()
                    }

            results.addAll(filteredAndParsed)
            // A copy is returned so that the next call's clear does not empty it.
            HashSet(results)
        } finally {
            job.unlock()
        }
    }
}
