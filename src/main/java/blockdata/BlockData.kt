package blockdata

/**
 * The custom page's block data as app/flow3/ComposeLambda2.kt reads them (declared in no file): [BlockItem] the
 * block a panel shows (kind 1), [BlockSettings] the block whose settings sheet is open (kind 0). Both are only
 * cast and handed on, so they carry no members.
 */
interface BlockItem

interface BlockSettings
