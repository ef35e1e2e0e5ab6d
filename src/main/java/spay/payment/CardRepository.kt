package spay.payment

/**
 * The SDK's card state, as PaymentToolAvailabilityCheck reads it (PaymentToolAvailabilityCheck.kt:26):
 * whether the payment tool is available. Declared in no first-commit file; only the members read.
 * (CoreDependencyProvider, left out, builds it from eighteen providers.)
 */
class CardRepository(val data: Data) {
    class Data(val availability: Availability?)

    /** A null isAvailable counts as available (PaymentToolAvailabilityCheck.kt:25). */
    class Availability(val isAvailable: Boolean?)
}
