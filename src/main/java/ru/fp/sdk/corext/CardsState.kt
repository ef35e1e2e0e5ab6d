package ru.fp.sdk.corext

/**
 * The device-profiling SDK's cards state, as [FlagCopyFunction] reads it: a copy with [enabled] set;
 * and as spay/payment/CardFlowMapper.kt's modes 10-15 read it (cards and linkedCards as a pair, the
 * fields it copies into [CardListState], hiddenIds, title, cardItems, cardIds). Types are what those
 * reads show (list sizes, null checks, flags); the rest is passed on as it is.
 * EventFilter (out of the build) builds it with 17 further fields.
 */
data class CardsState(
    val enabled: Boolean,
    val cards: Any? = null,
    val linkedCards: Any? = null,
    val cardIds: Any? = null,
    val showAll: Boolean = false,
    val hiddenIds: Any? = null,
    val cardItems: List<Any?> = emptyList(),
    val timestamp: Any? = null,
    val selectedCard: Any? = null,
    val extraItems: List<Any?> = emptyList(),
    val extraCard: Any? = null,
    val sort: Any? = null,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val title: Any? = null,
)
