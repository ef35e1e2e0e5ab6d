/*
 * Keeps the payment sheet's session data: raw success results for the session id, cards and BNPL
 * plan, and the StateFlows that screens observe. Each update method stores a result and pushes its
 * body into the matching flow. It then rebuilds screenDataMutable by pairing the stored cards with
 * the current BNPL plan, but only when the cards were fetched with the flag the caller asks for.
 * resetByType clears chosen groups of this state, and the getters read bodies back through casts
 * with fallback values.
 */
package spay.payment

import kotlinx.coroutines.CoroutineScope as ContextHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import session2.SessionToken
import spay.sdk.domain.model.FraudMonInfo
import spay.sdk.domain.model.HelperScenario
import spay.sdk.domain.model.MerchantData
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.PartsPaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.SessionIdResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import spay.sdk.domain.model.response.mapToPaymentPlanBnplResponseBody

/**
 * SPayViewModel4 casts its data contract to this class to reach selectedCardIdFlow, so that
 * contract must be an instance of it.
 */
internal class ViewModelState(contextHolder: ContextHolder) : SPayDataContract {

    @JvmField
    var merchantData: MerchantData? = null

    /**
     * These wrappers keep their data untyped, and every read casts it to the expected body, so a
     * wrapper holding another body type throws ClassCastException at that cast.
     */
    var sessionIdContent: ContentResponse.Success<*>? = null
    var cardsContent: ContentResponse.Success<*>? = null
    var bnplContent: ContentResponse.Success<*>? = null

    var sessionToken: SessionToken = SessionToken()
    /**
     * Flag the stored cardsContent was fetched with; getCardsContentFor hands the cards out only
     * to a caller passing the same flag.
     */
    var lastAdditionalCards: Boolean? = null
    var currentCardId: String? = null
    var hasPendingRequest = false
    var pendingToken: String = ""

    var fraudInfo: FraudMonInfo? = null
    var helperScenario: HelperScenario? = null

    // ---------------------------------------------------------------------
    // Session state
    // ---------------------------------------------------------------------
    val sessionFlow = MutableStateFlow<SessionState?>(null)

    var bnplOrderId: String? = null
    var pendingStep = 0
    // ---------------------------------------------------------------------
    // Loading state
    // ---------------------------------------------------------------------
    val isLoadingMutable = MutableStateFlow(true)

    val isLoading: StateFlow<Boolean> = isLoadingMutable.asStateFlow()

    // ---------------------------------------------------------------------
    // Screen data
    // ---------------------------------------------------------------------
    val screenDataMutable = MutableStateFlow<OrderScreenDataResponse?>(null)

    val screenData: StateFlow<OrderScreenDataResponse?> = screenDataMutable.asStateFlow()

    val pendingOrderFlow = MutableStateFlow<Any?>(null)

    val resetFlow = MutableStateFlow<Unit?>(null)

    /**
     * Properties initialise in declaration order and bnplContent is still null here, so this flow
     * starts null and gets values only from the update and reset methods.
     */
    val bnplFlow = MutableStateFlow(bnplContent?.data as PaymentPlanBnplResponseBody?)

    /**
     * Starts null for the same reason; updateCardsContent sets it and only the full session reset
     * clears it.
     */
    val cardsFlow = MutableStateFlow(cardsContent?.data as ListOfCardsResponseBody?)

    val bannerListFlow = MutableStateFlow<List<ListOfCardsResponseBody.PromoInfo.BannerData>?>(null)

    val merchantInfoFlow = MutableStateFlow<ListOfCardsResponseBody.MerchantInfo?>(null)

    val merchantInfoState: StateFlow<ListOfCardsResponseBody.MerchantInfo?> =
        merchantInfoFlow.asStateFlow()

    val placeholder: String = ""

    val selectedToolIds = mutableSetOf<Int>()

    /**
     * Starts as "-1" rather than null; SPayViewModel4 exposes it read-only as dataState.
     */
    val selectedCardIdFlow = MutableStateFlow<String?>("-1")

    val selectedCardId: StateFlow<String?> = selectedCardIdFlow.asStateFlow()

    // ---------------------------------------------------------------------
    // Retry / selection
    // ---------------------------------------------------------------------
    val retryCountFlow = MutableStateFlow(0)

    val retryCount: StateFlow<Int?> = retryCountFlow.asStateFlow()

    val cardSelectionFlow = MutableStateFlow<TextValue?>(
        TextValue()
    )

    val cardSelection: StateFlow<TextValue?> = cardSelectionFlow.asStateFlow()

    val payStrategyFlow = MutableStateFlow<PayStrategy?>(PayStrategy.BasePay)

    val payStrategy: StateFlow<PayStrategy?> = payStrategyFlow.asStateFlow()

    /** What the sheet's screens show (SPayDataContract.viewStateFlow; PayBindingErrorViewModel.kt:21). */
    override val viewStateFlow = MutableStateFlow(ViewEffect())

    /**
     * A null response clears screen data. For a non-null one, moreThanOneCard is true when
     * additionalCards is true or the tool list holds more than one tool; for example,
     * additionalCards false with two tools gives true.
     */
    override fun updateScreenData(response: OrderScreenDataResponse?) {
        // Only an already present screen state is updated with the new bodies
        response?.let {
            screenDataMutable.value = screenDataMutable.value?.copy(
                listOfCardsResponseBody = it.listOfCardsResponseBody,
                paymentPlanBnplResponseBody = it.paymentPlanBnplResponseBody,
                spasiboBonusesResponseBody = it.spasiboBonusesResponseBody,
                moreThanOneCard = it.listOfCardsResponseBody.paymentToolInfo.additionalCards == true ||
                    (it.listOfCardsResponseBody.paymentToolInfo.toolList?.size ?: 0) > 1)
        } ?: run {
            screenDataMutable.value = null
        }
    }

    /**
     * The flag is stored just before the rebuild, so getCardsContentFor(additional) returns these
     * cards, and screen data is rebuilt from them unless their body is null, dropping any spasibo
     * bonuses. moreThanOneCard stays true once it was true; otherwise it is true when
     * additionalCards is true, or null with more than one tool. For example, three tools with
     * additionalCards false gives false.
     */
    fun updateCardsContent(cards: ContentResponse.Success<*>, additional: Boolean?) {
        cardsContent = cards
        lastAdditionalCards = additional
        bannerListFlow.value = (cards.data as ListOfCardsResponseBody?)?.promoInfo?.bannerList
        merchantInfoFlow.value = (cards.data as ListOfCardsResponseBody?)?.merchantInfo
        @Suppress("UNCHECKED_CAST")
        cardsFlow.value = (cardsContent as ContentResponse.Success<ListOfCardsResponseBody>).data

        screenDataMutable.value = getCardsContentFor(additional)?.let { cardsResult ->
            (cardsResult.data as ListOfCardsResponseBody?)?.let { cards ->
                val paymentPlanBnplResponseBody = bnplContent?.data as PaymentPlanBnplResponseBody?
                OrderScreenDataResponse(
                    listOfCardsResponseBody = cards,
                    paymentPlanBnplResponseBody = paymentPlanBnplResponseBody,
                    spasiboBonusesResponseBody = null,
                    moreThanOneCard = screenDataMutable.value?.moreThanOneCard == true ||
                        ((cards.paymentToolInfo.additionalCards == true ||
                            (cards.paymentToolInfo.toolList?.size ?: 0) > 1) &&
                            (cards.paymentToolInfo.additionalCards ?: true))
                )
            }
        }
    }

    /**
     * Screen data is rebuilt only when the stored cards were fetched with additionalCards false;
     * with any other flag, including null, or with no cards, it becomes null. The rebuilt value
     * drops spasibo bonuses and does not pass moreThanOneCard.
     */
    fun updateBnplContent(partsPaymentPlan: ContentResponse.Success<*>) {
        bnplContent = partsPaymentPlan
        bnplFlow.value = partsPaymentPlan.data as PaymentPlanBnplResponseBody?

        screenDataMutable.value = getCardsContentFor(false)?.let { cardsResult ->
            (cardsResult.data as ListOfCardsResponseBody?)?.let { cards ->
                OrderScreenDataResponse(
                    listOfCardsResponseBody = cards,
                    paymentPlanBnplResponseBody = bnplContent?.data as
                        PaymentPlanBnplResponseBody?,
                    spasiboBonusesResponseBody = null
                )
            }
        }
    }

    /**
     * Converts the parts-payment body with mapToPaymentPlanBnplResponseBody and stores it as a new
     * success wrapper. It then rebuilds screen data under the same additionalCards false rule as
     * updateBnplContent.
     */
    fun updateFromPartsBnpl(partsBnpl: PartsPaymentPlanBnplResponseBody) {
        val paymentPlanBnplResponse = mapToPaymentPlanBnplResponseBody(partsBnpl)
        bnplContent = ContentResponse.Success(paymentPlanBnplResponse)
        bnplFlow.value = bnplContent?.data as PaymentPlanBnplResponseBody?

        screenDataMutable.value = getCardsContentFor(false)?.let { cardsResult ->
            (cardsResult.data as ListOfCardsResponseBody?)?.let { cards ->
                OrderScreenDataResponse(
                    listOfCardsResponseBody = cards,
                    paymentPlanBnplResponseBody = bnplContent?.data as
                        PaymentPlanBnplResponseBody?,
                    spasiboBonusesResponseBody = null
                )
            }
        }
    }

    /**
     * Each type clears a different subset. Only SessionIdCardsAndBnpl also nulls bnplFlow and
     * cardsFlow and resets retries, card selection, fraud info and the pending-request flag. Cards
     * and Bnpl keep screen data, so screens still show the old bodies, and Default drops only
     * merchantData.
     */
    fun resetByType(type: SessionType) {
        when (type) {
            SessionType.SessionId -> {
                sessionIdContent = null
                sessionFlow.value = null
            }
            SessionType.Cards -> {
                cardsContent = null
                sessionFlow.value = null
                resetFlow.value = null
            }
            SessionType.Bnpl -> {
                bnplContent = null
                sessionFlow.value = null
            }
            SessionType.CardsAndBnpl -> {
                sessionIdContent = null
                cardsContent = null
                bnplContent = null
                sessionFlow.value = null
                updateScreenData(null)
                currentCardId = null
                resetFlow.value = null
            }
            SessionType.SessionIdCardsAndBnpl -> {
                bnplFlow.value = null
                cardsFlow.value = null
                sessionIdContent = null
                cardsContent = null
                bnplContent = null
                sessionFlow.value = null
                updateScreenData(null)
                currentCardId = null
                resetFlow.value = null
                hasPendingRequest = false
                fraudInfo = null
                retryCountFlow.value = 0
                cardSelectionFlow.value = TextValue()
                merchantData = null
            }
            SessionType.Default -> {
                merchantData = null
            }
        }
    }

    /**
     * Returns "-1" when no session id response is stored.
     */
    fun getSessionId(): String = (sessionIdContent?.data as SessionIdResponseBody?)?.sessionId ?: "-1"
    fun getSessionIdResponse(): SessionIdResponseBody? = (sessionIdContent?.data as SessionIdResponseBody?)
    /**
     * Reads the plan inside the current screen data, not bnplFlow, so it is 0 once screen data is
     * cleared or the plan has no payments.
     */
    fun getFirstBnplAmount(): Long =
        screenDataMutable.value?.paymentPlanBnplResponseBody?.graphBnpl?.payments?.firstOrNull()?.amount ?: 0L
    /**
     * Flags compare with ==, so null matches only null; cards stored with true are hidden from a
     * caller asking with false.
     */
    fun getCardsContentFor(additionalCards: Boolean?): ContentResponse.Success<*>? =
        cardsContent?.takeIf { lastAdditionalCards == additionalCards }
    /**
     * runCatching catches the thrown MerchantDataMissing, so a missing value reaches callers as
     * null.
     */
    fun getMerchantData(): MerchantData? = runCatching {
        merchantData ?: throw MerchantDataMissing
    }.getOrNull()
    /**
     * Reads the stored cards whatever flag they were fetched with, unlike getCardsContentFor.
     */
    fun getToolList2() = (cardsContent?.data as ListOfCardsResponseBody?)?.paymentToolInfo?.toolList

}
