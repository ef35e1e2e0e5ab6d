/*
 * Block config tagged "indicators" that lists metric names as plain strings.
 */
package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("indicators")
data class Indicators(val metrics: List<String>) : CarFeature
