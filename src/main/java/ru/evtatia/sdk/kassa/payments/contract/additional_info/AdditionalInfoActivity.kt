package ru.evtatia.sdk.kassa.payments.contract.additional_info

import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The checkout's additional-info screen host. Only what AdditionalInfoAction and AdditionalInfoContent
 * use of it is written here (its launch intent and finish come from the Activity).
 */
class AdditionalInfoActivity : ComponentActivity() {

    /** The launch params, read from the ADDITIONAL_INFO_PARAMS extra (AdditionalInfoAction id 0). */
    @JvmField
    val params: Lazy<AdditionalInfoParams> = lazy { AdditionalInfoAction(this, 0).invoke() as AdditionalInfoParams }

    /**
     * The screen AdditionalInfoContent id 0 draws. Its one parameter declares no member (see
     * AdditionalInfoParams), so the screen shows the params as they are.
     */
    @Composable
    fun ScreenContent(params: AdditionalInfoParams) {
        Text(text = params.toString())
    }

    companion object {
        /** The stability flags the Compose compiler keeps on the class; the lambdas read and drop it. */
        @JvmField
        val stableFlags: Int = 0
    }
}
