package ru.fp.sdk.corext

/** A part of LocationTracker that BootstrapCoroutine (first commit) starts (step 0) or prepares (else). */
interface CanTraceState {
    fun start()

    fun prepare()
}
