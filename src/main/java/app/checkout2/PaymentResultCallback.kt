/*
 * Turns the result of a payment screen into one event on host.channel, and which event depends on
 * kind. Kind 0 reads a tokenization result, and any other kind reads a confirmation result. The
 * tokenization paths also clear host.token, reading it first so the emitted PaymentMethodToken
 * carries the id stored before the screen opened. Result codes that no branch lists emit nothing.
 */
package app.checkout2

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.payment.ClearResult
import app.payment.ConfirmationCancelled
import app.payment.ConfirmationSucceeded
import app.payment.PayloadResult
import app.payment.PaymentError
import app.payment.PaymentMethodToken
import app.payment.ValueResult
import ru.cyleno.vaglauncher.core.logger.Logger
import ru.evtatia.sdk.kassa.payments.Checkout

class PaymentResultCallback(
    @JvmField val host: PaymentState,
    @JvmField val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> handleTokenizationResult(result)
            else -> {
                // The values -1 and 0 are Android's RESULT_OK and RESULT_CANCELED, and code 1 is
                // treated as an error with its details in the intent extras.
                when (result.resultCode) {
                    -1 -> host.channel.tryEmit(ConfirmationSucceeded)
                    0 -> host.channel.tryEmit(ConfirmationCancelled)
                    1 -> {
                        val data = result.data
                        val error: PaymentError?
                        if (data != null) {
                            // When the intent has no error-code extra, the fallback 6844 becomes
                            // the error code.
                            val errorCode = data.getIntExtra(
                                "ru.evtatia.sdk.kassa.payments.extra.ERROR_CODE",
                                6844,
                            )
                            val description =
                                data.getStringExtra("ru.evtatia.sdk.kassa.payments.extra.ERROR_DESCRIPTION")
                            data.getStringExtra("ru.evtatia.sdk.kassa.payments.extra.ERROR_FAILING_URL")
                            error = PaymentError(errorCode, description)
                        } else {
                            error = null
                        }
                        // A missing intent still emits a ValueResult, with a null error.
                        host.channel.tryEmit(ValueResult(error))
                    }
                }
            }
        }
    }

    private fun handleTokenizationResult(result: ActivityResult) {
        val receipt = result.data
        // Codes other than -1 and 0 leave host.token as it is and emit nothing.
        when (result.resultCode) {
            -1 -> {
                // A success with no data can't be parsed, so it is reported like a cancel and the
                // token is dropped.
                if (receipt == null) {
                    host.token = null
                    host.channel.tryEmit(ClearResult)
                    return
                }
                // createTokenizationResult may throw on malformed data, and runCatching turns that
                // into a failure, so only one of the two branches below runs.
                val wrappedResult = runCatching {
                    Checkout.createTokenizationResult(receipt)
                }
                wrappedResult.onSuccess { tokenizationResult ->
                    val id = host.token ?: ""
                    host.token = null
                    host.channel.tryEmit(
                        PayloadResult(
                            PaymentMethodToken(
                                id,
                                tokenizationResult.paymentMethodType.name,
                                tokenizationResult.paymentToken,
                            ),
                        ),
                    )
                }
                // A parse failure drops the token, logs the cause and emits ClearResult, the same
                // as a cancel.
                val failure = wrappedResult.exceptionOrNull()
                if (failure != null) {
                    host.token = null
                    Logger.e("MainActivityPaymentsHost", "Failed parse tokenization result", failure)
                    host.channel.tryEmit(ClearResult)
                }
            }
            0 -> {
                host.token = null
                host.channel.tryEmit(ClearResult)
            }
        }
    }
}
