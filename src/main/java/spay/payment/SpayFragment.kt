package spay.payment

/**
 * The SDK's screen base as ClickHandler names it (ClickHandler.kt:9): TdsBindingActivity, a
 * BaseFragment, passes itself as that owner (TdsBindingActivity.kt:64), and the one member called,
 * viewModel(), is the one BaseFragment's screens call on themselves (SPayNoCardFragment.kt:63).
 */
typealias SpayFragment = BaseFragment<*, *>
