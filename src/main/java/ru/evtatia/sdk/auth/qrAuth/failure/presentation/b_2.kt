package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import android.graphics.Bitmap
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpContent
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute

/**
 * Bitmap helpers: i(bitmap) is the bytes it takes (app/classfile/ServiceAdapter.kt:246). c is the QR failure
 * step's screen.
 */
object b_2 {
    @JvmStatic
    fun i(bitmap: Bitmap): Int = bitmap.allocationByteCount

    /**
     * The QR failure step (qrAuth/navigation/AuthFailureDestination.kt draws it for the AuthFailure route): a
     * scaffold whose content is confirmationHelp's kind 7 over the route's failure (the view model's state is
     * only null-checked, kotlin/jvm/internal/D_2.java:338-343). What its rescan button sends stands in no
     * file, so it does nothing.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    internal fun c(viewModel: Vf.t_2, failure: QrAuthRoute.AuthFailure, composer: Composer?, changed: Int) {
        val rescan: () -> Unit = {}
        val screen: @Composable () -> Unit = {
            Scaffold { padding ->
                ConfirmationHelpContent(FailureContent(failure.failure), rescan, 7).invoke(padding, currentComposer, 0)
            }
        }
        (screen as (Composer, Int) -> Unit)(composer!!, changed)
    }
}
