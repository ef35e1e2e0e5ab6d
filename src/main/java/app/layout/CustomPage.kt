/*
 * Immutable page description holding an id, a title, a panel count and the list of panels,
 * compared field by field.
 */
package app.layout

public class CustomPage(
    public val id: Long,
    public val title: String,
    public val panelCount: Int,
    public val panels: List<Panel>,
) {
    /**
     * Panels compare through List equality, so order matters and each Panel's own equals decides
     * element matches; panelCount is compared as stored, apart from the list.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            (
                other is CustomPage &&
                    id == other.id &&
                    title == other.title &&
                    panelCount == other.panelCount &&
                    panels == other.panels
            )

    /**
     * Hashes the fields equals uses, in the same order.
     */
    override fun hashCode(): Int {
        var hash = id.hashCode()
        hash = 31 * hash + title.hashCode()
        hash = 31 * hash + panelCount.hashCode()
        hash = 31 * hash + panels.hashCode()
        return hash
    }

    override fun toString(): String =
        "CustomPage(id=$id, title=$title, panelCount=$panelCount, panels=$panels)"
}
