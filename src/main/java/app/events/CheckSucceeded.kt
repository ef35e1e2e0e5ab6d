/*
 * Catalog result whose only payload is a connection summary, with value equality from the data
 * class.
 */
package app.events

data class CheckSucceeded(val summary: ConnectionSummary) : CatalogResult
