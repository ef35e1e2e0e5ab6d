/*
 * Points to one metric by key under a fully qualified serial name; source defaults to "external".
 */
package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.custompage.api.config.EvveRioMetricRef")
data class EvveRioMetricRef(
    val key: String,
    val source: String = "external"
)
