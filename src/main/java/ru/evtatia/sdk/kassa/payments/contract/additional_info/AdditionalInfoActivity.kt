package ru.evtatia.sdk.kassa.payments.contract.additional_info

import androidx.activity.ComponentActivity

/**
 * The checkout's additional-info screen host. Only what AdditionalInfoAction uses of it is written
 * here (its launch intent and finish come from the Activity); its screen, ScreenContent, and its
 * params holder stand in no file.
 */
class AdditionalInfoActivity : ComponentActivity() {

    companion object {
        /** The stability flags the Compose compiler keeps on the class; the lambdas read and drop it. */
        @JvmField
        val stableFlags: Int = 0
    }
}
