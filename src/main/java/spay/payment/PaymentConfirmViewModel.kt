package spay.payment

/**
 * The pay-binding step's holder (PayBindingCoroutine.kt:13-14, :33): the repository it pays through and
 * the reducer it reports to. Written from those uses; only the members called.
 */
class PaymentConfirmViewModel(
    val repository: SPayRepository,
    val reducer: SPaySdkReducer,
)
