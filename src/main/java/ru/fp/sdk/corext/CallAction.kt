package ru.fp.sdk.corext

/**
 * An action the profiling SDK starts at once: ScopeLauncher.java implements it and overrides launch()
 * (:13). A gap, declared in no file of the first commit; only the member ScopeLauncher overrides is written.
 */
interface CallAction {
    fun launch()
}
