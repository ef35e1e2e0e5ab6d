/*
 * Detects refuels from a stream of speed and fuel-level events and publishes each one as a
 * RefuelEvent on a shared flow. handleEvent first updates the movement state and the last fuel
 * reading, then advances one of three evaluation states. TrackingState holds the last stop or
 * start anchor. StartEvaluation is a window, opened on departure after a qualifying stop, that
 * waits for the fuel reading to settle. RestoredEvaluation compares a persisted baseline with the
 * fuel reading seen after startup. Anchors are saved through TrackingStateStorage, and
 * restoreBaseline replaces the current evaluation state. The mutable fields have no locking, so
 * calls should not overlap.
 */
package app.refuel2

import app.concurrency.AppDispatchers
import app.flow6.ValueHolder
import app.refuel.FuelBaseline
import app.refuel.RefuelEvent
import app.tracking.TrackingStateStorage
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import ru.cyleno.vaglauncher.core.logger.Logger
import vehicle.display.Mileage

class SimpleRefuelControllerImpl(
    internal val canBusEventsProvider: ValueHolder,
    internal val coroutineScope: CoroutineScope,
    internal val currentTimeInMsProvider: () -> Long,
    internal val dispatchers: AppDispatchers,
    private val trackingStateStorage: TrackingStateStorage,
) {
    /**
     * Has no replay and no buffer. Emit suspends until every current collector has taken the
     * event, and an event emitted with no collectors is lost.
     */
    private val refuelEventBus = MutableSharedFlow<RefuelEvent>()
    internal val started = AtomicBoolean(false)

    /**
     * Stays UNKNOWN until the first speed of 0 or of at least 2 km/h. Leaving UNKNOWN only logs,
     * so the first stop is recorded by seedTracking, not onStop.
     */
    private var movementState = MovementState.UNKNOWN
    /**
     * -1 means no valid reading yet. Every check below treats a negative value as missing.
     */
    private var lastFuelLevel = -1
    /**
     * Starts as tracking with no anchor. seedTracking fills it once both movement and fuel are
     * known.
     */
    private var evaluationState: EvaluationState = TrackingState(null)

    val refuelEvents = refuelEventBus.asSharedFlow()

    /**
     * Time of the last reading that differed from the previous one. The first valid reading always
     * counts as a change from -1, and the lastFuelLevel >= 0 guards keep the initial 0 from being
     * used.
     */
    private var lastFuelChangeMs = 0L
    /**
     * Limits the restored branch's "still waiting" message to one log line.
     */
    private var waitingLogged = false

    suspend fun handleEvent(event: CanEvent, timestampMs: Long) {
        when (event) {
            is Speed -> {
                // Negative speeds are ignored, and the movement state is left unchanged.
                if (event.kmh >= 0) {
                    // 1 km/h keeps the current state, so creeping does not toggle stop and move.
                    // For example, readings 0, 1, 0 stay STOPPED with a single onStop.
                    val newState = when {
                        event.kmh == 0 -> MovementState.STOPPED
                        event.kmh >= 2 -> MovementState.MOVING
                        else -> movementState
                    }
                    if (newState != movementState) {
                        val previousState = movementState
                        movementState = newState
                        if (previousState == MovementState.UNKNOWN) {
                            Logger.i(TAG, "Initial movement state: $newState")
                        } else {
                            when (newState) {
                                MovementState.STOPPED -> onStop(timestampMs)
                                MovementState.MOVING -> {
                                    // An open window only drops its pending stop. A restored
                                    // evaluation ignores departures.
                                    when (val state = evaluationState) {
                                        is StartEvaluation -> {
                                            evaluationState = state.copyWithPendingStop(null)
                                        }
                                        is TrackingState -> {
                                            val current = state.tracking
                                            val stopDurationMs = current?.let { timestampMs - it.timestampMs }
                                            // Lets short stops qualify when the current reading
                                            // exceeds the stop's fuel by at least 5 L. For
                                            // example, a stop at 20 L with 30 L read on leaving
                                            // after 60 s gives 30 - 20 = 10, which qualifies.
                                            val fuelRoseDuringStop = current != null
                                                && current.litresRemaining >= 0
                                                && lastFuelLevel >= 0
                                                && (lastFuelLevel - current.litresRemaining) >= MIN_REFUEL_LITRES

                                            // The anchor must be a stop with valid fuel, so a stop
                                            // still at -1 never opens a window. For example, a
                                            // stop at t=0 with 20 L and a departure at 150000
                                            // gives 150000 >= 120000, so a window opens with a 20
                                            // L baseline.
                                            if (current != null && current.stop && current.litresRemaining >= 0 &&
                                                stopDurationMs != null && (stopDurationMs >= REFUEL_STOP_THRESHOLD_MS || fuelRoseDuringStop)
                                            ) {
                                                evaluationState = StartEvaluation(
                                                    baselineFuelLitres = current.litresRemaining,
                                                    windowStartMs = timestampMs,
                                                    pendingStopTimestampMs = null,
                                                )
                                                Logger.i(
                                                    tag = TAG,
                                                    message = "Evaluation window opened: stopDurationMs=$stopDurationMs, " +
                                                        "baselineFuel=${current.litresRemaining} L, " +
                                                        "fuelRoseDuringStop=$fuelRoseDuringStop"
                                                )
                                            } else {
                                                Logger.d(TAG, "Start moving without qualifying stop (stopDurationMs=$stopDurationMs)")
                                                // The departure point becomes a non-stop anchor and
                                                // is not persisted.
                                                evaluationState = TrackingState(
                                                    TrackingData(
                                                        timestampMs = timestampMs,
                                                        litresRemaining = lastFuelLevel,
                                                        stop = false,
                                                    )
                                                )
                                            }
                                        }
                                        is RestoredEvaluation -> Unit
                                    }
                                }
                                else -> Unit
                            }
                        }
                    }
                }
            }
            is Fuel -> {
                if (event.litres >= 0) {
                    // Only a changed value restarts the stability clock, so repeated identical
                    // readings let it age.
                    if (event.litres != lastFuelLevel) {
                        lastFuelChangeMs = timestampMs
                    }
                    lastFuelLevel = event.litres
                }
            }
            NoneEvent -> Unit
        }

        // Every event, including ticks, advances the current evaluation state.
        when (val state = evaluationState) {
            is TrackingState -> seedTracking(state, timestampMs)
            is StartEvaluation -> finalizeWindow(state, timestampMs)
            is RestoredEvaluation -> {
                // The fuel must be unchanged for 15 s before it is compared with the stored
                // baseline.
                if (lastFuelLevel >= 0 && timestampMs - lastFuelChangeMs >= STABLE_FUEL_MS) {
                    evaluateRestored(state, lastFuelLevel, timestampMs)
                } else if (timestampMs - state.windowStartMs >= MAX_EVALUATION_WAIT_MS) {
                    // After 240 s an unsettled valid reading is used as is. With no reading yet,
                    // the state keeps waiting, and the first reading that arrives is used at once.
                    if (lastFuelLevel >= 0) {
                        Logger.w(TAG, "Restored evaluation expired without stable fuel, using last reading $lastFuelLevel L")
                        evaluateRestored(state, lastFuelLevel, timestampMs)
                    } else if (!waitingLogged) {
                        waitingLogged = true
                        Logger.i(TAG, "Restored evaluation still waiting for a valid fuel reading")
                    }
                }
            }
        }
    }

    /**
     * Acts in two cases: it seeds an empty TrackingState, or it fills a stop that was recorded
     * before any valid fuel reading.
     */
    private suspend fun seedTracking(state: TrackingState, timestampMs: Long) {
        val current = state.tracking
        if (current == null) {
            if (movementState == MovementState.UNKNOWN) return
            if (lastFuelLevel < 0) return
            val tracking = TrackingData(
                timestampMs = timestampMs,
                litresRemaining = lastFuelLevel,
                stop = movementState == MovementState.STOPPED,
            )
            evaluationState = TrackingState(tracking)
            // At seeding only a stop anchor is persisted.
            if (tracking.stop) saveBaseline(tracking)
            Logger.i(TAG, "Tracking seeded: fuel=${tracking.litresRemaining} L, isStop=${tracking.stop}")
            return
        }

        // Returns unless the anchor is a stop still holding -1.
        if (!current.stop || current.litresRemaining >= 0) return
        if (lastFuelLevel < 0) return

        // Keeps the original stop time so that the stop duration on departure still counts from
        // the actual stop.
        val fixed = TrackingData(timestampMs = current.timestampMs, litresRemaining = lastFuelLevel, stop = true)
        evaluationState = TrackingState(fixed)
        saveBaseline(fixed)
        Logger.i(TAG, "Stop baseline filled with first valid fuel: ${fixed.litresRemaining} L, persisted")
    }

    /**
     * A stable rise of at least 5 L closes the window early. A stable smaller delta keeps the
     * window open until 240 s have passed. For example, take a window opened at 150000 with a 20 L
     * baseline and 45 L read at 160000. At 175000 the reading has held for 15 s with a delta of
     * 25, so +25 L is emitted, stamped 150000.
     */
    private suspend fun finalizeWindow(state: StartEvaluation, timestampMs: Long) {
        val stable = lastFuelLevel >= 0 && (timestampMs - lastFuelChangeMs >= STABLE_FUEL_MS)
        val delta = lastFuelLevel - state.baselineFuelLitres
        if (stable && delta >= MIN_REFUEL_LITRES) {
            emitRefuel(state.windowStartMs, delta)
            closeWindow(state, lastFuelLevel, timestampMs, refuelDetected = true)
        } else if (timestampMs - state.windowStartMs >= MAX_EVALUATION_WAIT_MS) {
            // On expiry with no valid reading the baseline is used, which gives a delta of 0 and
            // no refuel.
            val fuel = if (lastFuelLevel >= 0) lastFuelLevel else state.baselineFuelLitres
            val finalDelta = fuel - state.baselineFuelLitres
            if (finalDelta >= MIN_REFUEL_LITRES) {
                Logger.w(TAG, "Window expired with fuel still unstable, finalizing with last reading $fuel L")
                emitRefuel(state.windowStartMs, finalDelta)
                closeWindow(state, fuel, timestampMs, refuelDetected = true)
            } else {
                closeWindow(state, fuel, timestampMs, refuelDetected = false)
            }
        }
    }

    /**
     * If the car stopped during the window and is still stopped, the new anchor is that stop at
     * its original time, so its duration keeps counting toward the next departure check. Otherwise
     * the anchor is a non-stop point at the close time. Either way it carries the fuel the window
     * ended with.
     */
    private suspend fun closeWindow(state: StartEvaluation, fuelLitres: Int, timestampMs: Long, refuelDetected: Boolean) {
        val pendingStopMs = state.pendingStopTimestampMs
        val tracking = if (pendingStopMs != null && movementState == MovementState.STOPPED) {
            TrackingData(timestampMs = pendingStopMs, litresRemaining = fuelLitres, stop = true)
        } else {
            TrackingData(timestampMs = timestampMs, litresRemaining = fuelLitres, stop = false)
        }
        evaluationState = TrackingState(tracking)
        saveBaseline(tracking)
        Logger.i(TAG, "Evaluation window closed: refuelDetected=$refuelDetected, fuel=$fuelLitres L")
    }

    /**
     * During an open window a stop is only remembered, and a restored evaluation ignores it.
     * Otherwise the stop becomes the anchor even with unknown fuel, and persistence waits for
     * seedTracking.
     */
    private suspend fun onStop(timestampMs: Long) {
        when (val state = evaluationState) {
            is StartEvaluation -> {
                evaluationState = state.copyWithPendingStop(timestampMs)
                Logger.d(TAG, "Stop during evaluation window, remembered as pending stop")
                return
            }
            is RestoredEvaluation -> return
            is TrackingState -> Unit
        }

        val litres = lastFuelLevel
        val tracking = TrackingData(timestampMs = timestampMs, litresRemaining = litres, stop = true)
        evaluationState = TrackingState(tracking)

        if (litres < 0) {
            Logger.i(TAG, "Stop recorded without valid fuel yet, waiting for first reading")
            return
        }

        saveBaseline(tracking)
        Logger.i(TAG, "Stop recorded: fuel=${tracking.litresRemaining} L, baseline persisted")
    }

    suspend fun restoreBaseline(timestampMs: Long) {
        // With nothing stored, the current evaluation state is kept.
        val baseline = trackingStateStorage.get()
        if (baseline == null) {
            Logger.i(TAG, "No persisted refuel baseline, tracking from scratch")
            return
        }

        val ageMs = timestampMs - baseline.timestampMs
        // A baseline older than seven days is discarded and cleared from storage.
        if (ageMs > BASELINE_TTL_MS) {
            Logger.i(TAG, "Persisted baseline is stale (ageMs=$ageMs), dropping it")
            trackingStateStorage.save(null)
            return
        }
        // A negative age is only logged, and the baseline is still used.
        if (ageMs < 0) {
            Logger.w(TAG, "Persisted baseline is from the future (ageMs=$ageMs), head unit clock is off; keeping it")
        }

        Logger.i(
            TAG,
            "Persisted baseline restored: fuel=${baseline.litres} L, ageMs=$ageMs, isStop=${baseline.isStop}; evaluating for refuel"
        )
        // windowStartMs here only serves the 240 s expiry. The baseline's isStop is logged but not
        // used in evaluation.
        evaluationState = RestoredEvaluation(baseline, windowStartMs = timestampMs)
    }

    /**
     * Emits at most one refuel, stamped with the evaluation time, then replaces the restored state
     * with a saved anchor. Here UNKNOWN movement counts as a stop. For example, stored 18 L and
     * current 50 L give a delta of 32, so +32 L is emitted.
     */
    private suspend fun evaluateRestored(state: RestoredEvaluation, fuelLitres: Int, timestampMs: Long) {
        val stored = state.baseline.litres
        val delta = fuelLitres - stored
        Logger.i(TAG, "Restored baseline evaluated: storedFuel=$stored L, currentFuel=$fuelLitres L, delta=$delta L")

        if (delta >= MIN_REFUEL_LITRES) {
            emitRefuel(timestampMs, delta)
        }

        val tracking = TrackingData(
            timestampMs = timestampMs,
            litresRemaining = fuelLitres,
            stop = movementState != MovementState.MOVING,
        )
        evaluationState = TrackingState(tracking)
        saveBaseline(tracking)
    }

    private suspend fun emitRefuel(timestampMs: Long, litres: Int) {
        // Reads the mileage flow's current value when the refuel is emitted. For a window, that is
        // later than the windowStartMs stamped on the event.
        val mileageFlow = canBusEventsProvider.delegate.get().getStateFlow(Mileage::class.java)
        val mileage = mileageFlow.first() as Mileage?
        // Negative or missing mileage is reported as 0.
        val mileageKm = mileage?.km?.takeIf { it >= 0 } ?: 0

        val event = RefuelEvent(
            timestampMs = timestampMs,
            litres = litres,
            mileageKm = mileageKm,
        )
        Logger.i(TAG, "Refuel detected: +$litres L, mileage=$mileageKm km")
        refuelEventBus.emit(event)
    }

    /**
     * Replaces the single stored baseline. Departure anchors are not saved, so after a restart the
     * last stop, seed or window close is what gets compared.
     */
    private suspend fun saveBaseline(tracking: TrackingData) {
        trackingStateStorage.save(
            FuelBaseline(
                litres = tracking.litresRemaining,
                timestampMs = tracking.timestampMs,
                isStop = tracking.stop,
            )
        )
    }
}

private val TAG = "SimpleRefuelControllerImpl"

/**
 * Smallest rise in whole litres that counts as a refuel. It also lets a short stop open a window.
 */
private const val MIN_REFUEL_LITRES = 5
/**
 * A stop of at least two minutes opens a window on departure, whatever the fuel did.
 */
private const val REFUEL_STOP_THRESHOLD_MS = 120_000L
/**
 * How long a fuel reading must stay unchanged before it is trusted.
 */
private const val STABLE_FUEL_MS = 15_000L
/**
 * Upper limit on how long a window or a restored evaluation waits for a stable reading.
 */
private const val MAX_EVALUATION_WAIT_MS = 240_000L

// Seven days.
private const val BASELINE_TTL_MS = 604_800_000L
