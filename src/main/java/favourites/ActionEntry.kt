package favourites

import model.ActionOption

/**
 * The options a slot's dialog offers, in the order of its rows, and the settings key of the slot.
 */
class ActionEntry(val options: List<ActionOption>, val key: String)
