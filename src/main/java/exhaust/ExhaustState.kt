package exhaust

/**
 * What the exhaust-valve controller last reported: the state byte of its answer frame (152 or 153,
 * the two valve positions its commands set), a frame of another shape, or nothing yet.
 */
sealed interface ExhaustState

/** No answer from the controller yet (not connected, or no command sent). */
data object UnknownExhaustState : ExhaustState

data object ExhaustStateCode152 : ExhaustState

data object ExhaustStateCode153 : ExhaustState

/** An answer that is not a state frame the app knows. */
data object ExhaustStateUndefined : ExhaustState
