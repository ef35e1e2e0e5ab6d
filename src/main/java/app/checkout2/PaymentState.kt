package app.checkout2

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.payment.Result
import app.payment.Status
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType

/**
 * Where the main activity and the payment flow meet: the activity hands in itself and its two
 * result launchers (the checkout, then the bank's confirmation page) on every creation, and the
 * results come back on [channel] for PaymentsHost to act on. One for the app, so a recreated
 * activity finds the same flow.
 */
@Singleton
class PaymentState @Inject constructor() : Status {

    var primaryMethod: ActivityResultLauncher<Intent>? = null
    var secondaryMethod: ActivityResultLauncher<Intent>? = null

    /** The product the open checkout pays for, until its result is read. */
    var token: String? = null
    var activity: Activity? = null

    /**
     * Results are sent from the activity's result callbacks, which cannot suspend: one extra slot
     * holds a result while the previous one is handled, beyond that a result is dropped.
     */
    val channel = MutableSharedFlow<Result>(extraBufferCapacity = 1)
    val sharedChannel: SharedFlow<Result> get() = channel

    companion object {
        /** The ways of payment offered when a purchase names none the checkout knows. */
        val paymentMethods: Set<PaymentMethodType> =
            setOf(PaymentMethodType.BANK_CARD, PaymentMethodType.SBERBANK, PaymentMethodType.SBP)
    }
}
