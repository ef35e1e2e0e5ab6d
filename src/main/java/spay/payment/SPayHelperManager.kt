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
) {
    /**
     * MerchantNameMapper.java:48's check. The four values are required and none of their types
     * keeps a count, so a built helper always holds them: it is never empty.
     */
    fun isEmpty(): Boolean = false
}
