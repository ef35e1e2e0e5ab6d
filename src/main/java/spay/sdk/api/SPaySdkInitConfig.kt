package spay.sdk.api

/**
 * The merchant's configuration the SDK is started with, kept for the flow by
 * spay.payment.SdkInitConfigHolder. No built step reads its fields yet.
 */
class SPaySdkInitConfig
