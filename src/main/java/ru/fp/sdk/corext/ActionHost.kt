package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope

/**
 * The host whose actions ActionRunnable launches (ActionRunnable.kt:15-17): a scope and three actions. A gap,
 * declared in no file of the first commit. Its one builder, NetworkCallbackMonitor.java:97, stays out for the
 * SDK's hidden-string decoder, so no host is written here: the three actions are that monitor's connection
 * modes (NetworkStateCoroutine's 0, 1 and default), which come with it.
 */
interface ActionHost {
    val scope: CoroutineScope

    suspend fun onPrimaryAction()

    suspend fun onSecondaryAction()

    suspend fun onDefaultAction()
}
