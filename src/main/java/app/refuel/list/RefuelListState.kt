package app.refuel.list

import fuel.RefuelRecord
import app.refuel.RefuelStats

/**
 * UI state for RefuelListScreen.
 *
 * @property isLoading True while loading data
 * @property items List of all refuel records
 * @property stats Statistics for the list
 * @property error Error message if loading failed
 */
data class RefuelListState(
    val isLoading: Boolean = true,
    val items: List<RefuelRecord> = emptyList(),
    val stats: RefuelStats? = null,
    val error: String? = null,
)
