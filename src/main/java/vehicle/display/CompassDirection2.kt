/*
 * Carries a CompassDirection as a CarEvent; format looks up the text from the direction's own
 * resource id.
 */
package vehicle.display

import app.resources.StringResources

data class CompassDirection2(
    val direction: CompassDirection,
) : CarEvent, DisplayFormattable {
    override fun format(resources: StringResources): String {
        return resources.formatString(direction.resId)
    }

    override fun toString(): String = "CompassDirection(direction=$direction)"
}
