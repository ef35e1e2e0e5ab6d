package spay.payment

/**
 * The binding-error screen's actions (PayBindingErrorViewModel.kt:39-58, PayBindingErrorFragment.kt:117-133):
 * its two taps and its appearing and disappearing. [ShimmerAction] is the type handleAction takes.
 * Declared in no first-commit file; written from those uses.
 */
internal interface ShimmerAction

internal sealed class PayBindingAction : ShimmerAction {
    object Back : PayBindingAction()
    object PayOtherWay : PayBindingAction()
    object ViewAppeared : PayBindingAction()
    object ViewDisappeared : PayBindingAction()
}
