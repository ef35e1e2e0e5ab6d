package ru.evtatia.sdk.auth.router.auth

/**
 * How a screen ends the flow of its host: [finish] closes the screens of any host, while
 * [finishWithEntry] is what the sign-in host (AuthEntryActivity) uses to close itself with them.
 */
interface DefaultNavigationActions {
    fun finish()
    fun finishWithEntry()
}
