package listitems

import effects.Effects
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType

/**
 * List item with two title.
 *
 * @property title item title.
 * @property subtitle item subtitle.
 * @property titleType text style for heading.
 *
 * See [ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType] to see cellItems types.
 */
public class LargeListItem(
    public val title: String,
    public val subtitle: String,
    public val titleType: TextType,
) : Effects(6) {
    /**
     * Equal only when title, subtitle and titleType all match; superclass state is never
     * consulted.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LargeListItem) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (titleType != other.titleType) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, in the same order, so equal items always hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + titleType.hashCode()
        // Constant term, identical for every instance.
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "Large(title=$title, subtitle=$subtitle, titleType=$titleType, htmlTextEnabled=false)"
    }
}
