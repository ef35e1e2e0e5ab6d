package ru.fp.sdk.corext

/**
 * The tracker whose start steps BootstrapCoroutine (first commit) runs. Declared in no first-commit file;
 * only the members the steps read or call are written. Its parts are held untyped: the steps cast each to
 * the type they call (BootstrapCoroutine.kt:11-28).
 */
interface LocationTracker {
    val pendingCount: Any
    val permissionState: Any
    val sessionState: Any
    val listenerRef: Any
    val restartState: Any
    val config: Any
    val scope: Any

    /** Step 3 awaits it before launching the others; its frame is ListContinuation. */
    suspend fun syncPoints()
}
