/*
 * Maps button and session state to a SUCCESS or ERROR result icon. The conditions are tested in
 * order, and the first match wins.
 */
package spay.payment

import spay.sdk.domain.model.response.OrderScreenDataResponse

internal class PaymentToolAvailabilityCheck(
    private val reducerState: CardRepository,
    private val sPayDataContract: SPayDataContract
) {

    fun apply(
        buttonState: ResponseWrapper,
        sessionState: SheetStateHolder?
    ): ResultIcon {
        return when {
            sessionState?.state is RedirectToBank -> {
                ResultIcon.SUCCESS
            }

            buttonState.hasError -> {
                ResultIcon.ERROR
            }

            // A null availability or a null isAvailable counts as available, so only an explicit
            // false reaches the checks below.
            reducerState.data.availability?.isAvailable != false -> {
                ResultIcon.SUCCESS
            }

            // A failure event is an error. A card list event is an error only when the order
            // screen data has no tools, including when that data or any link to it is null.
            // sPayDataContract must be an SPayDataContractImpl for this cast.
            buttonState.event is FailureEvent ||
                buttonState.event is CardListEvent &&
                ((sPayDataContract as SPayDataContractImpl).orderScreenData.value as OrderScreenDataResponse?)
                    ?.listOfCardsResponseBody?.paymentToolInfo?.toolList.isNullOrEmpty() ->
            {
                ResultIcon.ERROR
            }

            else -> {
                when (val event = buttonState.event) {
                    is ReasonEvent -> {
                        // Only BlockingReason yields ERROR; any other reason or event yields
                        // SUCCESS.
                        if (event.reason == BlockingReason) ResultIcon.ERROR else ResultIcon.SUCCESS
                    }

                    else -> {
                        ResultIcon.SUCCESS
                    }
                }
            }
        }
    }
}
