package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The main-thread dispatcher TouchTracker.java:72 launches a gesture start on (MainThread.scope.getValue()).
 * A gap, declared in no file of the first commit: by its name, kotlinx's Main dispatcher, made lazily.
 */
object MainThread {
    @JvmField val scope: Lazy<CoroutineDispatcher> = lazy { Dispatchers.Main }
}
