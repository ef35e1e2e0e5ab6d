package blocks

/**
 * The custom page's editor states as app/flow3/ComposeLambda2.kt reads them (declared in no file):
 * [BlockGridState] the panel grid (kind 1), [BlockSheetState] the settings sheet's step that its Crossfade
 * follows (kind 0). Both are only cast and handed on.
 */
interface BlockGridState

interface BlockSheetState
