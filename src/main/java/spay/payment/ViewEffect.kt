package spay.payment

/**
 * What the payment sheet's data contract holds for its screens to show (SPayDataContract.viewStateFlow,
 * PayBindingErrorViewModel.kt:21): the session's local id, which the binding-error screen shows
 * (PayBindingErrorFragment.kt:110). The name is the first commit's: CollectOnStartedJob.kt:7-8 types the
 * state flow it collects into the binding-error screen as Y9.g0_2<ViewEffect> (the screen's other flow is
 * its PayBindingErrorType). Declared in no first-commit file; written from those uses.
 */
data class ViewEffect(val localSessionId: String = "")
