package spay.payment

import androidx.lifecycle.LifecycleOwner

/**
 * The screen collectLifecycleState runs under and hands its flow's values to (LifecycleStateCollector.kt:8,
 * :10): it only calls repeatOnLifecycle on it. Declared in no first-commit file.
 */
interface SlupHolder : LifecycleOwner
