package spay.payment

/**
 * Feature use case over the SDK's settings, card-info mapper, reducer and data contract;
 * ProviderFactory6 (kind 1) builds it from those four values.
 */
internal class FeaturesUseCase(
    val featuresHandler: SettingsHolder,
    val cardInfoMapper: CardInfoMapper,
    val sPaySdkReducer: SPaySdkReducer,
    val sPayDataContract: SPayDataContract
)
