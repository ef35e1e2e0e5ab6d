package ru.fp.sdk.corext

/** LocationTracker's permission state, which BootstrapCoroutine's (first commit) step 1 processes. */
interface CallEndReason {
    fun process()
}
