/*
 * Serializable block config tagged "android_widget" that names a widget by id and provider;
 * stretch defaults to true.
 */
package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("android_widget")
data class AndroidWidget(
    val appWidgetId: Int,
    val provider: String,
    val stretch: Boolean = true
) : CarFeature
