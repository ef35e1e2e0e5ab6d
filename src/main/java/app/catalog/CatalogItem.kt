package app.catalog

/**
 * Gap: the item app/auth/ActionRunner.kt kind 5 hands to [app.actions.ItemActions.handle] (declared in no
 * file); kind 5 reads nothing of it.
 */
interface CatalogItem
