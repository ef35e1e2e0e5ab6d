package ru.evtatia.sdk.kassa.payments.ui

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import java.text.NumberFormat
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters

/**
 * The tokenize screen [Checkout.createTokenizeIntent] opens: what is being bought, for how much,
 * and one entry per payment method the shop accepts. Leaving it without a token is
 * RESULT_CANCELED, which the host reads as "the user changed their mind".
 */
class CheckoutActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        @Suppress("DEPRECATION")
        val parameters = intent.getSerializableExtra(Checkout.EXTRA_PAYMENT_PARAMETERS) as? PaymentParameters
        if (parameters == null) {
            finish()
            return
        }
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply { text = parameters.title })
        root.addView(TextView(this).apply { text = parameters.subtitle })
        root.addView(TextView(this).apply { text = formatAmount(parameters.amount) })
        offeredMethods(parameters).forEach { type ->
            root.addView(Button(this).apply { text = type.name; tag = type })
        }
        setContentView(root)
    }

    companion object {
        /** An empty set from the host means "whatever the shop accepts", i.e. every method. */
        internal fun offeredMethods(parameters: PaymentParameters): List<PaymentMethodType> =
            PaymentMethodType.entries.filter {
                parameters.paymentMethodTypes.isEmpty() || it in parameters.paymentMethodTypes
            }

        internal fun formatAmount(amount: Amount): String =
            NumberFormat.getCurrencyInstance().apply { currency = amount.currency }.format(amount.value)
    }
}
