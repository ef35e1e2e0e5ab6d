package spay.payment

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

/**
 * The view model of the pay-in-parts order screen (BnplPartsOrderFragment.kt:22, ButtonClickListener3.kt:15).
 * Declared in no first-commit file; written from the screen's uses: the seven flows it renders through
 * BnplViewBinder, whose kind (BnplPartsOrderFragment.kt:127-173) gives each flow's value, the events it is
 * sent, and the two buttons' actions. Ticking the agreement box enables the pay button; which button was
 * pressed is kept in [chosenAction] (nothing built routes it onward yet).
 */
internal class BnplPartsOrderViewModel : ViewModel() {

    private val _commission = MutableStateFlow(0)
    private val _agreementText = MutableStateFlow(AnnotatedText("", emptyList(), emptyList()))
    private val _payments = MutableStateFlow<List<PaymentPlanString>>(emptyList())
    private val _total = MutableStateFlow(BnplSum(0L, null))
    private val _payEnabled = MutableStateFlow(false)
    private val _plan = MutableStateFlow(PaymentPlanBnplResponseBody(null))
    private val _agreementChecked = MutableStateFlow(false)
    private val _chosenAction = MutableStateFlow<StringValue?>(null)

    /** Kind 0: the commission percent, in hundredths; 0 leaves the commission hidden. */
    val callbackAction: StateFlow<Int> get() = _commission

    /** Kind 1: the agreement text with its links. */
    val uiState: StateFlow<AnnotatedText> get() = _agreementText

    /** Kind 2: the payments of the plan. */
    val buttonState: StateFlow<List<PaymentPlanString>> get() = _payments

    /** Kind 3: the order's total. */
    val cards: StateFlow<BnplSum> get() = _total

    /** Kind 4: whether the pay button is enabled. */
    val checkBoxState: StateFlow<Boolean> = _payEnabled.asStateFlow()

    /** Kind 5: the plan, whose pay-in-parts button gives the header. */
    val actions: StateFlow<PaymentPlanBnplResponseBody> = _plan.asStateFlow()

    /** Kind 6: whether the agreement box is ticked. */
    val screenState: StateFlow<Boolean> = _agreementChecked.asStateFlow()

    /** The button the payer pressed: PRIMARY to pay in parts, SECONDARY to decline. */
    val chosenAction: StateFlow<StringValue?> = _chosenAction.asStateFlow()

    /** The screen's events: the agreement box, and its start and stop (which change nothing here). */
    fun dispatch(event: Any) {
        if (event is PaymentEvent.UpdateCheckBoxAgreementStatus) {
            _agreementChecked.value = event.isChecked
            _payEnabled.value = event.isChecked
        }
    }

    fun onAction(action: StringValue) {
        _chosenAction.value = action
    }
}
