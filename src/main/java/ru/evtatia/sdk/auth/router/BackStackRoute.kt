package ru.evtatia.sdk.auth.router

/**
 * A destination of the auth navigation. The router pushes it on the back stack only when
 * [isAddedToBackStack] is true; otherwise it replaces the current screen (e.g. a help page that
 * Back should skip).
 */
interface BackStackRoute {
    val isAddedToBackStack: Boolean
}
