package spay.payment

/**
 * What RedirectPayInBankFragment does with its view model's state and links (RedirectPayInBankFragment.kt:87,
 * :93), members the file calls but does not declare: the state's texts go in the views; the bank
 * button is enabled only while there is a bank link to open.
 */
internal fun RedirectPayInBankFragment.handleState(state: RedirectPayInBankState) {
    binding.localSessionId.text = state.localSessionId
    binding.title.text = state.title
}

internal fun RedirectPayInBankFragment.handleLinks(links: List<SpayBankUri>) {
    binding.button.isEnabled = links.isNotEmpty()
}
