package spay.payment

/**
 * Holds the merchant's options the SDK was started with (SdkInitConfigHolder); the flow's use cases
 * take it from the SDK's graph.
 */
interface PayEvent
