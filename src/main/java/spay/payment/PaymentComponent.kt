package spay.payment

import javax.inject.Provider

/**
 * The SDK component as FraudReviewHintFragment reads it (FraudReviewHintFragment.kt:74-76): the
 * providers of its view models' factory and of the data contract. Declared in no first-commit file.
 */
internal interface PaymentComponent {
    val viewModelFactoryProvider: Provider<*>
    val sPayDataContractProvider: Provider<*>
}
