/*
 * Loaded state: the pager's items plus the type's description text.
 */
package carimage

import settings.items.CarImageUiItem

data class Content(
    val uiItems: List<CarImageUiItem>,
    val description: String
): ViewState
