package ru.fp.sdk.corext

/**
 * A profiling task with a suspending start and refresh: SessionManager2.java, NetworkCallbackMonitor.java
 * and NetworkSyncClient.kt (:35, :54) override both. A gap, declared in no file of the first commit.
 */
interface SuspendTask {
    suspend fun refresh()

    suspend fun start()
}
