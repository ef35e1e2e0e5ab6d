package flows

import kotlinx.coroutines.flow.Flow

/**
 * The flow spay.payment's collectLifecycleState takes and hands on to its STARTED block
 * (LifecycleStateCollector.kt:9, :13). Declared in no first-commit file; what it emits is handed on untyped.
 */
interface SharedFlowRef : Flow<Any?>
