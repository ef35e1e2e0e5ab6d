package listitems

import effects.Effects
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType

/**
 * List item with one title.
 *
 * @property title item title.
 * @property titleType text style for heading.
 *
 * See [ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType] to see cellItems types.
 */
public class DefaultListItem(
    public val title: String,
    public val titleType: TextType,
) : Effects(6) {
    /**
     * Equality compares only title and titleType; superclass state is never consulted, so two
     * items with the same text and style are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultListItem) return false

        if (title != other.title) return false
        if (titleType != other.titleType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + titleType.hashCode()
        // The constant false term adds the same amount to every instance, so it never changes
        // which items share a hash.
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        // Always reports htmlTextEnabled=false.
        return "Default(title=$title, titleType=$titleType, htmlTextEnabled=false)"
    }
}
