package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch as launchIn

/**
 * The scope the corext classes written in Java launch their tasks on: `holder.scope.launch(task)`
 * (CallStateMonitor.java:23, :49), a task being a suspend block over the scope. A gap, declared in no
 * file of the first commit; PaymentComponent.kt:43 builds one with no arguments, TouchTracker.java tests
 * it with isActive, so it is a CoroutineScope whose launch is kotlinx's.
 */
class Transport(
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default,
) : CoroutineScope {
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launchIn(block = block)
}
