package ru.fp.sdk.corext

/** LocationTracker's session and restart states, refreshed by BootstrapCoroutine's (first commit) steps 2 and 5. */
interface Refresher {
    fun refresh()
}
