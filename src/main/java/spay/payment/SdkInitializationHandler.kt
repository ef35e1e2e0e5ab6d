/*
 * Callback that turns an InitializationResult into a readiness result for onResult. A ConfigError
 * reports NotReady with its message, and Success reports sdk.checkReadiness(context). Any other
 * result leaves onResult uncalled.
 */
package spay.payment

import android.content.Context
import spay.sdk.SdkReadinessChecker
import spay.sdk.api.InitializationResult
import spay.sdk.api.SdkReadyCheckResult

class SdkInitializationHandler(
    private val onResult: (Any?) -> Unit,
    private val sdk: SdkReadinessChecker,
    private val context: Context
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val initializationResult = result as InitializationResult
        if (initializationResult is InitializationResult.ConfigError) {
            onResult(SdkReadyCheckResult.NotReady(initializationResult.message))
        } else if (initializationResult == InitializationResult.Success) {
            onResult(sdk.checkReadiness(context))
        }
    }
}
