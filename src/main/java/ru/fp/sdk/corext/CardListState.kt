package ru.fp.sdk.corext

/**
 * What spay/payment/CardFlowMapper.kt's mode 11 keeps of a [CardsState]: the ids, flags and sort as
 * they are, the two item lists as their sizes and the two optional cards as whether they are set.
 * Declared in no first-commit file: written from that one construction (CardFlowMapper.kt:102-114).
 */
data class CardListState(
    val cardIds: Any?,
    val showAll: Boolean,
    val hiddenIds: Any?,
    val cardItemCount: Int,
    val timestamp: Any?,
    val hasSelectedCard: Boolean,
    val extraItemCount: Int,
    val hasExtraCard: Boolean,
    val sort: Any?,
    val isLoading: Boolean,
    val hasError: Boolean,
)
