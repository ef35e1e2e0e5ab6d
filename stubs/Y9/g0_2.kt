// Stand-in for Y9.g0_2, kotlinx.coroutines.flow's read-only shared-flow wrapper (ReadonlySharedFlow: what
// asSharedFlow() makes, internal to the library): R8 inlined the view models' `val x get() = _x.asSharedFlow()`
// into their users as `g0_2(viewModel.events)` (CoroutineBlock.kt:139, :143; LambdaDispatcher.kt:593). Its one
// member called, b(collector) (PaymentStatusCollector.kt:16), is collect, handed on to the wrapped flow.
package Y9

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class g0_2<T>(private val flow: Flow<T>) : Flow<T> by flow {
    suspend fun b(collector: FlowCollector<T>) = flow.collect(collector)
}
