package spay.payment

/**
 * What FraudReviewHintFragment does with its state and its events (FraudReviewHintFragment.kt:88,
 * :95), members the file calls but does not declare: a state puts its texts in the views; an event
 * closes the hint or opens its link (the screen starting an Intent, as RefuelActionLambda.kt:401
 * does for it).
 */
internal fun FraudReviewHintFragment.handleNewState(binding: FraudReviewHintBinding, state: FraudReviewHintState) {
    binding.title.text = state.title
    binding.message.text = state.message
    binding.hyperlink.text = state.hyperlink
}

internal fun FraudReviewHintFragment.handleNewEvent(event: FraudReviewHintEvent) {
    when (event) {
        is FraudReviewHintEvent.Close -> parentFragmentManager.popBackStack()
        is FraudReviewHintEvent.OpenLink -> startActivity(event.intent)
    }
}
