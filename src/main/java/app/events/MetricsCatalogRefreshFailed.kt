/*
 * Catalog result that carries a failure message string, compared by value as a data class.
 */
package app.events

data class MetricsCatalogRefreshFailed(val message: String) : CatalogResult
