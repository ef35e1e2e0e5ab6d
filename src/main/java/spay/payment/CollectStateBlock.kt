package spay.payment

import flows.CoroutineScopeRef
import kotlinx.coroutines.CoroutineScope

/**
 * The block collectStateFlow hands repeatOnLifecycle (StateFlowCollector.kt:14), in its suspend-block form
 * (flow, screen, binding, completion). Declared in no first-commit file: written as the step of the
 * first-commit CollectStateCoroutine.kt (each state of the flow handed to the binding for the screen) and as
 * LifecycleStateCollector3.kt:21-23 collects the BNPL order's flow into the same BnplPartsOrderBinding under
 * the same BnplOrderFragment: each value goes to the binding.
 */
class CollectStateCoroutine(
    private val flow: CoroutineScopeRef,
    @Suppress("UNUSED_PARAMETER") screen: BnplOrderFragment,
    private val binding: BnplPartsOrderBinding,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect { binding.emit(it as Pair<String, String>) }
    }
}
