package pageregistry

import pageaccess.AccessResult

/**
 * A block the custom-page picker offers (app/compose/support/AppComposeUtils.kt resolvePick): its access
 * check, its config when first placed (null when it must be set up first), and its stored key.
 */
interface PageProvider {
    suspend fun checkAccess(): AccessResult

    fun initialConfig(): Any?

    fun key(): String
}

/** The blocks the picker lists (AppComposeUtils.CustomPagePicker loads them once per registry). */
interface PageRegistry {
    suspend fun pages(): List<PageProvider>
}
