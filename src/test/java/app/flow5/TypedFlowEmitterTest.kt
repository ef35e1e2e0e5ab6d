package app.flow5

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertTrue
import org.junit.Test

/** Collecting through the kind's wrapper ends when the source ends, for each family of wrappers. */
class TypedFlowEmitterTest {

    @Test
    fun collectingASourceThatEndsWithoutSuspendingCompletes() {
        for (kind in listOf(0, 1, 9, 19, 27)) {
            var completed = false
            suspend { TypedFlowEmitter(emptyFlow<Any?>(), kind).collect {} }
                .startCoroutine(Continuation(EmptyCoroutineContext) { completed = it.isSuccess })
            assertTrue("kind $kind", completed)
        }
    }
}
