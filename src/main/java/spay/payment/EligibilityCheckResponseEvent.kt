package spay.payment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import spay.sdk.domain.model.response.spasibo.SpasiboBonusesResponseBody
import kotlin.coroutines.Continuation

/** What the bonuses check ([SpasiboBonusesLoader]) tells its collector. */
sealed class EligibilityCheckResponseEvent

class ErrorType(val error: NoInternetError) : EligibilityCheckResponseEvent()

class NoInternetError(val retry: RetryHandler? = null)

object NoSpasiboBonuses : EligibilityCheckResponseEvent()

/** The request is under way (emitted before it is sent). */
object SpasiboBonusesLoading : EligibilityCheckResponseEvent()

/** No connection: [retry] runs the same bonuses request again. */
class NoInternetEvent(val retry: SpasiboBonusesFlow) : EligibilityCheckResponseEvent()

class SpasiboBonusesLoaded(val data: SpasiboBonusesResponseBody) : EligibilityCheckResponseEvent()

/** The bonuses request of [request] on [router], as a flow of its events; made again for a retry. */
class SpasiboBonusesFlow(
    val repository: SPayFlowController,
    val request: SpasiboBonusesParams,
    val router: CoroutineDispatcher,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) {
    fun events(): Flow<EligibilityCheckResponseEvent> = flow(SpasiboBonusesLoader(repository, request, router)).flowOn(router)
}
