/*
 * A serializable unit entry: an enum-derived numeric id and its display symbol.
 */
package app.evverio.metric

import kotlinx.serialization.Serializable

@Serializable
data class UnitDescriptor(
    val id: Int,
    val symbol: String,
)
