/*
 * Evaluation state holding a whole-litre fuel baseline, a window start time and an optional
 * pending stop time.
 */
package app.refuel2

internal data class StartEvaluation(
    val baselineFuelLitres: Int,
    val windowStartMs: Long,
    val pendingStopTimestampMs: Long?,
) : EvaluationState {
    /**
     * Returns a copy that differs only in the pending stop; passing null clears it.
     */
    fun copyWithPendingStop(pendingStopTimestampMs: Long?): StartEvaluation =
        copy(pendingStopTimestampMs = pendingStopTimestampMs)
}
