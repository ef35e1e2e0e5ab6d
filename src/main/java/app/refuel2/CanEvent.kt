package app.refuel2

import app.refuel.FuelBaseline

/** What the refuel controller reacts to: a speed, a fuel level or a timer tick. */
interface CanEvent

/** The periodic tick: no new value, but time has passed. */
object NoneEvent : CanEvent

internal enum class MovementState { UNKNOWN, STOPPED, MOVING }

internal sealed interface EvaluationState

/** Watching for a qualifying stop; [tracking] is null until speed and fuel are both known. */
internal data class TrackingState(val tracking: TrackingData?) : EvaluationState

/** A fuel level at a moment, flagged when the car stood still then. */
internal data class TrackingData(
    val timestampMs: Long,
    val litresRemaining: Int,
    val stop: Boolean,
) {
    /** The first commit's compiled form (TrackingData.java :45-55) prints the flag as isStop. */
    override fun toString(): String = "TrackingData(timestampMs=$timestampMs, litresRemaining=$litresRemaining, isStop=$stop)"
}
