package spay.payment

import kotlinx.coroutines.flow.Flow

/**
 * The flow that LaunchRequestCoroutine.kt:5 collects as its receiver. Declared in no first-commit
 * file; what it emits is handed on untyped.
 */
interface Storage : Flow<Any?>
