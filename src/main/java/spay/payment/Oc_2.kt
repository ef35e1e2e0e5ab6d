package spay.payment

import kotlin.coroutines.Continuation

/**
 * Gap: R8's merged suspend lambda Oc_2(owner, null, kind), declared in no file, which app/flow3/ActionReducer.kt
 * adds to reducer branches as an outward command (kinds 18, 9 and 13: :383, :969, :1207) and
 * ru/fp/sdk/corext/AuthGateway.kt:85 runs (kind 3). No file shows their steps, so each ends at once without an
 * answer.
 */
class Oc_2(private val owner: Any?, completion: Continuation<*>?, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = null
}
