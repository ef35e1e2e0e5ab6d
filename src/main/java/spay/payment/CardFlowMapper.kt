/*
 * Reshapes one flow into another by acting as a FlowCollector that passes each value to a
 * downstream collector after a transformation picked by the integer mapType fixed at construction.
 * Each branch casts the incoming value to the type it expects. A mapper must therefore only
 * collect a flow of that type, or the cast throws ClassCastException. Branches either filter,
 * forwarding the value unchanged or dropping it, or pick one field, or derive a value such as a
 * card-count state or a binding error category. A mapType outside 0 to 28 ignores the value and
 * emits a drawable resource id.
 */
package spay.payment

import app.dashboard2.FuelConsumptionUiScreenState
import app.indicators.IndicatorsViewModel
import kotlinx.coroutines.flow.FlowCollector
import ru.fp.sdk.corext.CardListState
import ru.fp.sdk.corext.CardsState
import ru.cyleno.vaglauncher.R
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import spay.sdk.domain.model.response.otp.confirmationOneTimePasswordState
import vehicle.display.ParkingSensorsValues
import vehicle.display.TextHolder

/**
 * Holds no state beyond its two constructor values. Each emit call sends at most one value
 * downstream.
 */
class CardFlowMapper(
    private val downstream: FlowCollector<Any?>,
    private val mapType: Int,
) : FlowCollector<Any?> {

    constructor(
        downstream: FlowCollector<Any?>,
        viewModel: IndicatorsViewModel,
        mapType: Int,
    ) : this(downstream, mapType)

    override suspend fun emit(value: Any?) {
        when (this.mapType) {
            0 -> {
                // Only responses whose result is an ErrorType pass; all others are dropped.
                if ((value as ResponseWrapper).result is ErrorType) {
                    downstream.emit(value)
                }
            }
            1 -> downstream.emit((value as ValueWrapper).value)
            // Turns the card-count state into a Boolean that is true only for SEVERAL_CARDS.
            2 -> downstream.emit((value as CardCountState) == CardCountState.SEVERAL_CARDS)
            3 -> {
                val error = (value as ErrorResult).error
                val code = (error as? ErrorEntity.ApiError)?.errorCode
                val otpCode = (error as? ErrorEntity.OTPApiError)?.errorCode
                val isBlocked = error is ErrorEntity.BindingBlocked
                // The OTP state is built only for an OTPApiError; for other errors it stays null
                // and fails the OtpSubtype check below.
                val otpState = otpCode?.let { confirmationOneTimePasswordState("", it) }
                // Order decides ties: a blocked binding wins, then the OTP subtype, then the
                // ApiError code. For example, code "305" gives CANCELLED, while code "304" or a
                // non-ApiError falls through to DEFAULT_ERROR.
                val binderErrorType = when {
                    isBlocked -> PayBindingErrorType.BLOCKED
                    otpState is OtpSubtype -> PayBindingErrorType.ATTEMPTS_EXCEEDED
                    code == "300" || code == "301" || code == "307" -> PayBindingErrorType.PAID
                    code == "302" || code == "303" || code == "305" -> PayBindingErrorType.CANCELLED
                    code == "306" -> PayBindingErrorType.TIMEOUT
                    else -> PayBindingErrorType.DEFAULT_ERROR
                }
                downstream.emit(binderErrorType)
            }
            4 -> {
                // A null response, or moreThanOneCard that is false or null, yields ONE_CARD.
                val response = value as OrderScreenDataResponse?
                val cardState = if (response?.moreThanOneCard == true) {
                    CardCountState.SEVERAL_CARDS
                } else {
                    CardCountState.ONE_CARD
                }
                downstream.emit(cardState)
            }
            5 -> downstream.emit((value as ResponseWrapper).result)
            6 -> {
                if (value is ErrorResult) {
                    downstream.emit(value)
                }
            }
            7 -> {
                // When merchantInfo is null, MerchantLogo is built with a null URL.
                val logoUrl = (value as ListOfCardsResponseBody).merchantInfo?.merchantLogoUrl
                downstream.emit(MerchantLogo(logoUrl))
            }
            8 -> {
                // Values with empty text are dropped.
                if ((value as TextHolder).text.length > 0) {
                    downstream.emit(value)
                }
            }
            9 -> {
                if ((value as TextHolder).text.length > 0) {
                    downstream.emit(value)
                }
            }
            10 -> {
                val state = value as CardsState
                downstream.emit(Pair(state.cards, state.linkedCards))
            }
            11 -> {
                val state = value as CardsState
                // Two lists are reduced to their sizes and the selected and extra cards to
                // presence flags, so downstream receives counts rather than the items themselves.
                val listState = CardListState(
                    state.cardIds,
                    state.showAll,
                    state.hiddenIds,
                    state.cardItems.size,
                    state.timestamp,
                    state.selectedCard != null,
                    state.extraItems.size,
                    state.extraCard != null,
                    state.sort,
                    state.isLoading,
                    state.hasError,
                )
                downstream.emit(listState)
            }
            12 -> downstream.emit((value as CardsState).hiddenIds)
            13 -> downstream.emit((value as CardsState).title)
            14 -> downstream.emit((value as CardsState).cardItems)
            15 -> downstream.emit((value as CardsState).cardIds)
            16 -> {
                // Empty lists are dropped; a value that is not a List throws on the cast.
                if (!(value as List<*>).isEmpty()) {
                    downstream.emit(value)
                }
            }
            17 -> {
                // Values are forwarded only while isParkingSensorsActive reports true for them.
                if (IndicatorsViewModel.isParkingSensorsActive(value as ParkingSensorsValues)) {
                    downstream.emit(value)
                }
            }
            18 -> {
                // Uses a type check instead of a cast, so a value of another type is dropped
                // silently rather than throwing.
                if (value is ParkingSensorsValues) {
                    downstream.emit(value)
                }
            }
            // Emits the activity flag itself for every value, true or false, unlike branch 17,
            // which filters on it.
            19 -> downstream.emit(IndicatorsViewModel.isParkingSensorsActive(value as ParkingSensorsValues))
            // Branches 20 to 28 each forward a single field of the fuel-consumption screen state.
            20 -> downstream.emit((value as FuelConsumptionUiScreenState).carImages)
            21 -> downstream.emit((value as FuelConsumptionUiScreenState).isAppHaveWarnings)
            22 -> downstream.emit((value as FuelConsumptionUiScreenState).isShowFuel)
            23 -> downstream.emit((value as FuelConsumptionUiScreenState).carLightsState)
            24 -> downstream.emit((value as FuelConsumptionUiScreenState).consumption)
            25 -> downstream.emit((value as FuelConsumptionUiScreenState).mileage)
            26 -> downstream.emit((value as FuelConsumptionUiScreenState).time)
            27 -> downstream.emit((value as FuelConsumptionUiScreenState).fuel)
            28 -> downstream.emit((value as FuelConsumptionUiScreenState).speed)
            else -> downstream.emit(R.drawable.img_road)
        }
    }
}
