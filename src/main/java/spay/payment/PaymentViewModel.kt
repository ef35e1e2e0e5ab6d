package spay.payment

import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.MerchantData
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.SessionIdRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.SessionIdResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/**
 * The order screen's state, from the payer's login to the payment. The login's code opens the
 * payer's gateway session, the session lists the payer's cards for the merchant's order, and the
 * payer pays with the card picked in that list. The gateway decides whether the order is paid: a
 * refusal keeps the payer on the order screen with the gateway's reason and the cards, so another
 * card can be tried or the flow closed unpaid.
 */
class PaymentViewModel(state: SavedStateHandle) : ViewModel() {

    internal var repository: SPayRepository = SPayRepositoryImpl.create()

    /** The pay sheet's title and subtitle views, which StatusTextSetter writes the status texts into. */
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView

    private val authCode: String = state.get<String>(AUTH_CODE).orEmpty()

    private val merchantData = MerchantData(
        merchantLogin = state.get<String>(MERCHANT_LOGIN),
        orderId = state.get<String>(ORDER_ID),
        authorization = state.get<String>(AUTHORIZATION).orEmpty(),
    )

    private val sessionIdMutable = MutableStateFlow<SessionIdResponseBody?>(null)

    /** Null until the gateway opened the payer's session. */
    val sessionIdFlow: StateFlow<SessionIdResponseBody?> = sessionIdMutable.asStateFlow()

    private val screenStateMutable = MutableStateFlow<Any>(PaymentLoading(null))

    /** [PaymentLoading] while the session and cards load, then [OrderScreenDataResponse], or [ErrorState]. */
    val screenState: StateFlow<Any> = screenStateMutable.asStateFlow()

    private val selectedCardMutable = MutableStateFlow<ListOfCardsResponseBody.PaymentToolInfo.Tool?>(null)

    val selectedCard: StateFlow<ListOfCardsResponseBody.PaymentToolInfo.Tool?> = selectedCardMutable.asStateFlow()

    private val payStatusMutable = MutableStateFlow<Any?>(null)

    /**
     * Null before the first tap on pay, [PaymentLoading] while the gateway pays, then the paid
     * order ([spay.sdk.domain.model.response.PaymentOrderResponseBody]) or the refusal
     * ([ErrorState]).
     */
    val payStatus: StateFlow<Any?> = payStatusMutable.asStateFlow()

    init {
        viewModelScope.launch { load() }
    }

    fun getMerchantData(): MerchantData = merchantData

    /** Opens the session and lists the cards; a failure of either ends in [ErrorState]. */
    suspend fun load() {
        screenStateMutable.value = PaymentLoading(null)
        val session = repository.createSessionId(
            SessionIdRequestParams(
                merchantData.authorization,
                SessionIdRequestBody(authCode, merchantData.merchantLogin, merchantData.orderId),
            )
        )
        val sessionId = when (session) {
            is ContentResponse.Failure -> return fail(session)
            is ContentResponse.Success -> session.data.also { sessionIdMutable.value = it }.sessionId
        }
        val cards = repository.getListOfCards(
            GetListOfCardsUseCaseRequestParams(
                merchantData.authorization,
                ListOfCardsRequestBody(
                    sessionId,
                    merchantData.merchantLogin,
                    false,
                    sessionIdMutable.value?.orderId ?: merchantData.orderId,
                ),
            )
        )
        when (cards) {
            is ContentResponse.Failure -> fail(cards)
            is ContentResponse.Success -> {
                val tools = cards.data.paymentToolInfo.toolList.orEmpty()
                // The bank marks the payer's main card; without one the first card is offered.
                selectedCardMutable.value = tools.firstOrNull { it.priorityCard } ?: tools.firstOrNull()
                screenStateMutable.value = OrderScreenDataResponse(cards.data)
            }
        }
    }

    private fun fail(response: ContentResponse.Failure) {
        screenStateMutable.value = ErrorState(response.error)
    }

    /** Only a card of the listed ones can be picked; a tap while paying changes nothing. */
    fun selectCard(cardNumber: String) {
        if (payStatusMutable.value is PaymentLoading) return
        val data = screenStateMutable.value as? OrderScreenDataResponse ?: return
        data.listOfCardsResponseBody.paymentToolInfo.toolList
            ?.firstOrNull { it.cardNumber == cardNumber }
            ?.let { selectedCardMutable.value = it }
    }

    fun pay() {
        if (payStatusMutable.value is PaymentLoading) return
        viewModelScope.launch { process() }
    }

    /**
     * Where the order task (PaymentSuspendLambda, first commit) takes the payer's IP from; no file
     * holds a lookup, so none is known.
     */
    internal val ipSource: suspend () -> String? = { null }

    /** The payment method the payer chose and by whom (PaymentMethods.isChosen); null: none, a card is paid. */
    internal val paymentState: Pair<PaymentMethod, ChoiceSource>? = null

    /** The gateway session the order is paid in. */
    internal val session: PaymentSession? get() = sessionIdMutable.value

    /** Sends the order the order task built; the gateway's answer is the pay status. */
    internal val orderCreator = PaymentOrderCreator { request, dispatcher ->
        val paid = withContext(dispatcher) { repository.createPaymentOrder(request.body) }
        payStatusMutable.value = when (paid) {
            is ContentResponse.Success -> paid.data
            is ContentResponse.Failure -> ErrorState(paid.error)
        }
    }

    /** Pays the order with the selected card, through the first commit's order task. */
    suspend fun process() {
        val card = selectedCardMutable.value ?: return
        sessionIdMutable.value ?: return
        payStatusMutable.value = PaymentLoading()
        coroutineScope { PaymentSuspendLambda(this@PaymentViewModel, card.cardNumber).invoke(this) }
    }

    companion object {
        const val AUTH_CODE = "spay.auth_code"
        const val MERCHANT_LOGIN = "spay.merchant_login"
        const val ORDER_ID = "spay.order_id"
        const val AUTHORIZATION = "spay.authorization"
    }
}
