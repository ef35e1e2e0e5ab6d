/*
 * Summary result that wraps a connection summary, the same payload as CheckSucceeded but a
 * separate result type.
 */
package app.events

data class Success(val summary: ConnectionSummary) : SummaryResult
