package app.actions

import app.catalog.CatalogItem

/**
 * Gap: what app/auth/ActionRunner.kt kind 5 launches in its scope for a picked item (declared in no file).
 */
interface ItemActions {
    suspend fun handle(item: CatalogItem)
}
