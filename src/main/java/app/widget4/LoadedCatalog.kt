/*
 * Successful catalog state that holds the sorted snapshot and the total provider count, and prints
 * itself as Loaded(...).
 */
package app.widget4

import app.catalog.CatalogSnapshot

data class LoadedCatalog(
    val snapshot: CatalogSnapshot,
    override val providersCount: Int,
) : CatalogState {
    override fun toString(): String = "Loaded(snapshot=$snapshot, providersCount=$providersCount)"
}
