package app.layout

/**
 * What a panel of a custom page shows: nothing yet ([Empty]), a block ([Filled]) or a block this
 * build cannot show ([Unavailable]). Sealed so the editor's `when` covers every panel.
 */
sealed interface PanelContent {
    /** A panel no block has been picked for; new pages start with every panel empty. */
    data object Empty : PanelContent
}
