package ru.fp.sdk.corext

/**
 * The scope the SDK's corext classes launch their jobs on (`scope.launch { ... }`, BootstrapCoroutine.kt,
 * DisplayStateMonitor.kt:65 and :146, where the Job it returns is kept): kotlinx's CoroutineScope under
 * another name, its launch the library's. (ActionDispatcher.kt:69, out, hands launch its block as the
 * first positional argument: a call form to mend, `launch(block = ...)`, should that file come in.)
 */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
