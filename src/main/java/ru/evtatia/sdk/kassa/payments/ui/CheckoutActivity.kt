package ru.evtatia.sdk.kassa.payments.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.TokenizationResult
import ru.evtatia.sdk.kassa.payments.api.HttpPaymentApi
import ru.evtatia.sdk.kassa.payments.api.PaymentHost
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters
import ru.evtatia.sdk.kassa.payments.model.ApiResult
import ru.evtatia.sdk.kassa.payments.model.BankCardDetails
import ru.evtatia.sdk.kassa.payments.model.BankCardPaymentOption
import ru.evtatia.sdk.kassa.payments.model.PaymentAmount
import ru.evtatia.sdk.kassa.payments.model.PaymentParams
import ru.evtatia.sdk.kassa.payments.model.RedirectConfirmation
import ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeApi
import ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeApiImpl
import ru.evtatia.sdk.kassa.payments.threeDS.WebViewActivity
import spay.sdk.RedirectActivity

/**
 * The tokenize screen [Checkout.createTokenizeIntent] opens: what is being bought, for how much,
 * and one entry per payment method the shop accepts. Paying by card asks for the card's data and
 * trades it for a payment token at the payment server; only that token goes back to the host
 * (RESULT_OK), never the card. Leaving without a token is RESULT_CANCELED, which the host reads
 * as "the user changed their mind", and so is every refusal the user gives up on.
 */
class CheckoutActivity : Activity() {

    private val scope = MainScope()
    private lateinit var parameters: PaymentParameters
    private lateinit var tokenizeApi: TokenizeApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        @Suppress("DEPRECATION")
        val parameters = intent.getSerializableExtra(Checkout.EXTRA_PAYMENT_PARAMETERS) as? PaymentParameters
        if (parameters == null) {
            // The bank-pay confirmation step: the charge the shop's backend made with a bank-pay
            // token is confirmed in the bank-pay SDK's flow, whose end is read in onActivityResult.
            if (intent.getStringExtra(Checkout.EXTRA_PAYMENT_METHOD_TYPE) != PaymentMethodType.SBERBANK.name) {
                finish()
            } else if (savedInstanceState == null) {
                startActivityForResult(RedirectActivity.createIntent(this), REQUEST_BANK_PAY)
            }
            return
        }
        this.parameters = parameters
        @Suppress("DEPRECATION")
        val testParameters = intent.getSerializableExtra(Checkout.EXTRA_TEST_PARAMETERS) as? TestParameters
            ?: TestParameters()
        tokenizeApi = TokenizeApiImpl(
            HttpPaymentApi(PaymentHost.resolve(testParameters.hostParameters), parameters.clientApplicationKey)
        )
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply { text = parameters.title })
        root.addView(TextView(this).apply { text = parameters.subtitle })
        root.addView(TextView(this).apply { text = formatAmount(parameters.amount) })
        offeredMethods(parameters).forEach { type ->
            root.addView(Button(this).apply {
                text = type.name
                tag = type
                setOnClickListener { onMethodChosen(type) }
            })
        }
        setContentView(root)
    }

    /**
     * The bank-pay SDK's result as the confirmation step reads it: a paid order is a confirmed
     * payment (RESULT_OK); a flow the payer closed, or whose login or payment was refused, cancels
     * the confirmation. On the tokenize screen the payer is back at the methods and may pick another.
     */
    @Deprecated("The platform's result callback of startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_BANK_PAY || ::parameters.isInitialized) return
        setResult(if (resultCode == RESULT_OK) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * A card opens the card form; the bank-pay method hands the payer to the bank-pay SDK's flow,
     * which starts at its login. The other methods open their own steps, not part of this screen.
     */
    private fun onMethodChosen(type: PaymentMethodType) {
        when (type) {
            PaymentMethodType.BANK_CARD -> showCardForm()
            PaymentMethodType.SBERBANK -> startActivityForResult(RedirectActivity.createIntent(this), REQUEST_BANK_PAY)
            else -> Unit
        }
    }

    private fun showCardForm() {
        val form = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        fun field(hint: Int, tag: String) = EditText(this).apply {
            setHint(hint)
            this.tag = tag
            inputType = InputType.TYPE_CLASS_NUMBER
            form.addView(this)
        }
        val number = field(R.string.checkout_card_number, TAG_NUMBER)
        val month = field(R.string.checkout_card_expiry_month, TAG_MONTH)
        val year = field(R.string.checkout_card_expiry_year, TAG_YEAR)
        val csc = field(R.string.checkout_card_csc, TAG_CSC)
        // Only a shop that lets the user choose shows the box; ON and OFF are the shop's decision.
        val save = CheckBox(this).apply {
            setText(R.string.checkout_save_card)
            tag = TAG_SAVE
            visibility = if (parameters.savePaymentMethod == SavePaymentMethod.USER_SELECTS) View.VISIBLE else View.GONE
            form.addView(this)
        }
        val error = TextView(this).apply { tag = TAG_ERROR; form.addView(this) }
        form.addView(Button(this).apply {
            text = getString(R.string.checkout_pay, formatAmount(parameters.amount))
            tag = TAG_PAY
            setOnClickListener { button ->
                button.isEnabled = false
                error.text = null
                val card = BankCardDetails(
                    number = number.text.toString().filter(Char::isDigit),
                    expiryYear = year.text.toString(),
                    expiryMonth = month.text.toString(),
                    csc = csc.text.toString(),
                )
                payByCard(card, savePaymentMethod(parameters.savePaymentMethod, save.isChecked)) { message ->
                    error.text = message
                    button.isEnabled = true
                }
            }
        })
        setContentView(form)
    }

    private fun payByCard(card: BankCardDetails, save: Boolean, onRefused: (String) -> Unit) {
        scope.launch {
            // TokenizeApi is a Java interface: its arguments go by position (amount, option,
            // card and confirmation, save the method, save in the wallet, the option's charge).
            val result = tokenizeApi.tokenizeCard(
                parameters.amount,
                BankCardPaymentOption(id = 0, charge = parameters.amount),
                PaymentParams(card, RedirectConfirmation(WebViewActivity.DEFAULT_REDIRECT_URL)),
                save,
                false,
                PaymentAmount(parameters.amount),
            )
            when (result) {
                is ApiResult.Success -> {
                    setResult(
                        RESULT_OK,
                        Intent().putExtra(
                            Checkout.EXTRA_TOKENIZATION_RESULT,
                            TokenizationResult(result.value, PaymentMethodType.BANK_CARD),
                        ),
                    )
                    finish()
                }
                is ApiResult.Fail -> onRefused(
                    result.error.message?.takeIf { it.isNotBlank() } ?: getString(R.string.checkout_payment_failed)
                )
            }
        }
    }

    companion object {
        internal const val TAG_NUMBER = "card_number"
        internal const val TAG_MONTH = "card_expiry_month"
        internal const val TAG_YEAR = "card_expiry_year"
        internal const val TAG_CSC = "card_csc"
        internal const val TAG_SAVE = "card_save"
        internal const val TAG_ERROR = "card_error"
        internal const val TAG_PAY = "card_pay"
        private const val REQUEST_BANK_PAY = 1

        /** An empty set from the host means "whatever the shop accepts", i.e. every method. */
        internal fun offeredMethods(parameters: PaymentParameters): List<PaymentMethodType> =
            PaymentMethodType.entries.filter {
                parameters.paymentMethodTypes.isEmpty() || it in parameters.paymentMethodTypes
            }

        /** The first commit's amount format (ru/evtatia/sdk/auth/ui/compose/AuthComposeKt.kt formatAmount). */
        internal fun formatAmount(amount: Amount): String =
            ru.evtatia.sdk.auth.ui.compose.formatAmount(amount).toString()

        /** The shop's ON and OFF win over the box; only USER_SELECTS reads what the user ticked. */
        internal fun savePaymentMethod(setting: SavePaymentMethod, userChecked: Boolean): Boolean =
            when (setting) {
                SavePaymentMethod.ON -> true
                SavePaymentMethod.OFF -> false
                SavePaymentMethod.USER_SELECTS -> userChecked
            }
    }
}
