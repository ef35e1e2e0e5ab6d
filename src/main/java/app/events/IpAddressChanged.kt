/*
 * Catalog result that carries one string value; nothing here parses or checks its format.
 */
package app.events

data class IpAddressChanged(val value: String) : CatalogResult
