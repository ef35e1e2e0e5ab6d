package spay.payment

import androidx.lifecycle.LifecycleOwner

/**
 * The screen that ViewModelAction.kt acts on: kind 0 runs its [onAction] (:14), every other kind launches
 * PaymentFlowCoroutine kind 3 over it in its lifecycle scope (:19). Declared in no first-commit file: the
 * members called only.
 */
interface ActionHostFragment : LifecycleOwner {
    val onAction: () -> Unit
}
