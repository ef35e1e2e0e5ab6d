/*
 * Evaluation state pairing a stored fuel baseline with its window start time.
 */
package app.refuel2

import app.refuel.FuelBaseline

internal data class RestoredEvaluation(
    val baseline: FuelBaseline,
    val windowStartMs: Long,
) : EvaluationState
