/*
 * Maps QR auth outcome effects to the host activity's result and closes it: cancel gives
 * RESULT_CANCELED, failure gives code 200 and success gives RESULT_OK. With a null activity, both
 * handlers do nothing.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import android.app.Activity

import ru.evtatia.sdk.auth.qrAuth.failure.Canceled
import ru.evtatia.sdk.auth.qrAuth.failure.Failed
import ru.evtatia.sdk.auth.qrAuth.failure.FailureEffect
import ru.evtatia.sdk.auth.qrAuth.success.QrSuccess

internal class QrResultFinisher(private val activity: Activity?) {

    val handleFailure: suspend (FailureEffect) -> Unit = { effect ->
        when (effect) {
            Canceled -> activity?.let {
                it.setResult(Activity.RESULT_CANCELED)
                it.finish()
            }
            Failed -> activity?.let {
                // The code 200 is a custom value, distinct from the standard OK and CANCELED
                // codes.
                it.setResult(200)
                it.finish()
            }
        }
    }

    val handleSuccess: suspend (QrSuccess) -> Unit = { effect ->
        when (effect) {
            QrSuccess.Finish -> activity?.let {
                it.setResult(Activity.RESULT_OK)
                it.finish()
            }
        }
    }
}
