package filter

/**
 * The include and exclude sets that `getFilterOrNull` (ui/compose/AuthComposables2) fills; a null
 * exclude set means nothing is excluded.
 */
class SetFilter {
    var include: Set<*> = emptySet<Any?>()
    var exclude: Set<*>? = null
}
