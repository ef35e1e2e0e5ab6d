package flows

import kotlinx.coroutines.flow.Flow

/**
 * The flow that spay.payment's lifecycle collectors take and collect (StartedLifecycleCoroutine.kt:11,
 * CreatedLifecycleCoroutine.kt:13). Declared in no first-commit file; what it emits is handed on untyped.
 */
interface CoroutineScopeRef : Flow<Any?>
