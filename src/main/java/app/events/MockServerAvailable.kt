/*
 * Catalog result that carries an address string; nothing here parses or checks it.
 */
package app.events

data class MockServerAvailable(val address: String) : CatalogResult
