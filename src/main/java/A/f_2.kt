package A

import kotlinx.coroutines.flow.FlowCollector

/**
 * The merged (kind, a, b) collector that spay/payment/DispatchCoroutine.kt:13-18 builds as
 * `A.f_2(25, interactor, sdkArgs)` and collects its dispatcher's flow into. Declared in no first-commit file,
 * and kind 25's body stands in no file: it takes each value and ends at once.
 */
class f_2(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") a: Any?,
    @Suppress("UNUSED_PARAMETER") b: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
