package spay.payment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

public class SpasiboBonusesLoader(
    val repository: SPayFlowController,
    val request: SpasiboBonusesParams,
    val router: CoroutineDispatcher
) : suspend (FlowCollector<EligibilityCheckResponseEvent>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<EligibilityCheckResponseEvent>) {
        // The loading event is always emitted before the request, so collectors see it first.
        flowCollector.emit(SpasiboBonusesLoading)
        // The data source must be a SPayDataSourceImpl; any other type throws ClassCastException.
        val contentResponse = (repository.dataSource as SPayDataSourceImpl).getSpasiboBonuses(request.requestBody)
        // This is the fallback result for every outcome except a lost connection or usable bonus
        // data.
        var eligibilityCheckSpasiboEvent: EligibilityCheckResponseEvent = NoSpasiboBonuses
        when (contentResponse) {
            is ContentResponse.Failure -> {
                if (contentResponse.error == ErrorEntity.NoInternet) {
                    // Without a connection the request is handed over for a later retry.
                    eligibilityCheckSpasiboEvent = NoInternetEvent(SpasiboBonusesFlow(repository, request, router, null))
                } else {
                    // Any other failure turns bonuses off instead of offering a retry.
                    SPayFlowController.disableSpasiboBonuses(repository)
                }
            }
            is ContentResponse.Success -> {
                // Missing data or a maxPointsAmount of zero or less both lead to disabling
                // bonuses.
                val data = contentResponse.data
                // Bonuses are offered only when some points can be spent.
                if (data?.loyaltyAppInfo != null && data.loyaltyAppInfo.maxPointsAmount > 0) {
                    eligibilityCheckSpasiboEvent = SpasiboBonusesLoaded(data)
                } else {
                    SPayFlowController.disableSpasiboBonuses(repository)
                }
            }
        }
        // Exactly one result event follows the request, whatever the outcome.
        flowCollector.emit(eligibilityCheckSpasiboEvent)
    }
}
