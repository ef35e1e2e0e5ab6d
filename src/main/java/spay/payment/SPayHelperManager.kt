package spay.payment

/**
 * Helper over the SDK's settings, data contract, stored payment source and merchant-option events;
 * ProviderFactory6 (kind 0) builds it from those four values and keeps no other state.
 */
internal class SPayHelperManager(
    val featuresHandler: SettingsHolder,
    val sPayDataContract: SPayDataContract,
    val sPayStorage: PaymentSource,
    val sPaySdkMerchantOptionsRepository: PayEvent
)
