/*
 * Panel content for a block that cannot be shown, keeping its id, its type as a raw string and the
 * reason, all compared by value.
 */
package app.layout

/** Panel content whose block is not available, with the [reason]. */
public class Unavailable(
    public val blockId: Long,
    public val rawType: String,
    public val reason: UnavailableReason,
) : PanelContent {
    override fun equals(other: Any?): Boolean =
        if (other === null) {
            false
        } else {
            this === other ||
                (
                    other is Unavailable &&
                        blockId == other.blockId &&
                        rawType == other.rawType &&
                        reason == other.reason
                )
        }

    override fun hashCode(): Int {
        // Folds in field order: blockId 1, rawType hash h and reason hash r give 961 + 31*h + r.
        var hash = 0
        hash = 31 * hash + blockId.hashCode()
        hash = 31 * hash + rawType.hashCode()
        hash = 31 * hash + reason.hashCode()
        return hash
    }

    override fun toString(): String =
        "Unavailable" +
            "(blockId=${blockId}, rawType=${rawType}, reason=${reason})"
}
