package spay.payment

/**
 * The block StartedStateCollector runs while the pay-in-parts order screen is STARTED,
 * `StateConsumerBlock(stateFlow, consumer, 0)()` (StartedStateCollector.kt:14-18). Declared in no
 * first-commit file, and no file shows its steps, so it ends at once.
 */
class StateConsumerBlock(
    @Suppress("UNUSED_PARAMETER") stateFlow: Y9.Y_2<*>,
    @Suppress("UNUSED_PARAMETER") consumer: BnplOrderFragment,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) {
    suspend operator fun invoke() {}
}
