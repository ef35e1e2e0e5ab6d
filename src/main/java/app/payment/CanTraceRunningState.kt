package app.payment

/**
 * What loading the user's purchases gave: none ([EmptyFailure]), the active ones
 * ([ItemsFailure]), or why it failed ([ReasonedFailure]).
 */
interface CanTraceRunningState
