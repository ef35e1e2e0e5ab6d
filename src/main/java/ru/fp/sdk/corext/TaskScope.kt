package ru.fp.sdk.corext

/**
 * The scope the SDK's corext classes launch their jobs on (`scope.launch { ... }`, BootstrapCoroutine.kt,
 * DisplayStateMonitor.kt; `scope.launch(CollectStateJob(...))`, ActionDispatcher.kt:69): kotlinx's
 * CoroutineScope under another name, its launch the library's.
 */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
