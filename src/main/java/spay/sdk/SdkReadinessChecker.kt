package spay.sdk

import android.content.Context
import spay.sdk.api.SdkReadyCheckResult

/** The SDK's readiness check that a start callback runs once the SDK is up. */
interface SdkReadinessChecker {
    fun checkReadiness(context: Context): SdkReadyCheckResult
}
