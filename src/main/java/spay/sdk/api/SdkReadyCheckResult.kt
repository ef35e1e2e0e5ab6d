package spay.sdk.api

/**
 * Whether the bank-pay SDK can take a payment on this device. A start that failed is reported as
 * [NotReady] with the start's own reason, so the merchant hears one answer either way.
 */
abstract class SdkReadyCheckResult {
    data class NotReady(val message: String?) : SdkReadyCheckResult()
}
