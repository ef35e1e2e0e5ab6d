package app.flow3

import app.layout.CustomPage
import app.model2.CarFeature

/**
 * The editor's state: the page as last loaded ([loading] while a reload runs, the old page still
 * shown), whether editing is locked, and the sheet open over the page, if any.
 */
data class CustomPageState(
    val page: CustomPage? = null,
    val loading: Boolean = false,
    val editingLocked: Boolean = false,
    val pending: CustomPageSheet? = null,
)

/** A sheet the editor shows over one panel; at most one is open. */
sealed interface CustomPageSheet {
    val panelIndex: Int
}

/** The block picker for a panel that is empty or whose block cannot be shown. */
data class Picker(override val panelIndex: Int) : CustomPageSheet

/** What the page's user does; [CustomPageViewModel] turns each into messages and labels. */
sealed interface CustomPageEvent

/** Load the page again (the screen starts, or a block was set up outside the store). */
data object Reload : CustomPageEvent

/** A configured block replaces the one in the panel without releasing it (its settings changed). */
data class BlockSwapped(val panelIndex: Int, val type: app.layout.BlockType, val config: CarFeature) : CustomPageEvent

/** The panel's block is removed (and released). */
data class BlockCleared(val panelIndex: Int) : CustomPageEvent

/** The open sheet is dismissed. */
data object InActiveSession : CustomPageEvent

/** A block needs the user signed in: the sheet closes and sign-in opens. */
data object UserUnauthenticated : CustomPageEvent

data class BlockTapped(val panelIndex: Int) : CustomPageEvent

/** "Replace" from a filled panel's actions: the picker for that panel. */
data class BlocksListAll(val panelIndex: Int) : CustomPageEvent

data class PanelLongPressed(val panelIndex: Int) : CustomPageEvent

/** The reducer's inputs. */
sealed interface CustomPageMsg

data object Loading : CustomPageMsg

data class PageLoadStarted(val page: CustomPage?) : CustomPageMsg

/** Opens [pending], or closes the sheet with null. */
data class BlockSelectionNeeded(val pending: CustomPageSheet?) : CustomPageMsg

/** One-off things the screen does for the store. */
sealed interface CustomPageLabel {
    /** A short toast with [text]. */
    data class FileWriter2(val text: String) : CustomPageLabel

    data object OpenAuthorization : CustomPageLabel

    /** The purchase of [productId] a block needs. */
    data class OpenPurchase(val productId: String) : CustomPageLabel
}
