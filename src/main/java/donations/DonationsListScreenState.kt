package donations

import product.ProductUiItem

/** What the donations screen shows: the products, or the loading text, or the error text. */
internal data class DonationsListScreenState(
    val uiItems: List<ProductUiItem>,
    val isLoading: Boolean,
    val isError: Boolean,
    val loadingText: String,
    val errorText: String,
)
