/*
 * Gear indicator event whose text is shown exactly as received, unformatted.
 */
package vehicle.display

import app.resources.StringResources

data class Gear(
    val value: String,
) : CarEvent, DisplayFormattable {
    override fun format(resources: StringResources): String = value
}
