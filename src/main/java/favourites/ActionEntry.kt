package favourites

/**
 * Holds an actions value together with its string key.
 */
class ActionEntry(val actions: p8.b_2, val key: String)
