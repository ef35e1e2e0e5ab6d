/*
 * Block config tagged "applications" that holds a list of package names.
 */
package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("applications")
data class Applications(val packageNames: List<String>) : CarFeature
