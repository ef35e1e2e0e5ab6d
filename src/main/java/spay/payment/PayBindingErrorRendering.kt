package spay.payment

/**
 * What PayBindingErrorFragment does with its view model's states (PayBindingErrorFragment.kt:104, :110),
 * members the file calls on itself but does not declare: the error type's title (PayBindingErrorType's
 * title string resource, its `first`) goes in the title; the view state's session id goes in its view.
 */
internal fun PayBindingErrorFragment.handleErrorState(type: PayBindingErrorType) {
    binding.title.setText(type.first)
}

internal fun PayBindingErrorFragment.handleViewState(state: ViewEffect) {
    binding.localSessionId.text = state.localSessionId
}
