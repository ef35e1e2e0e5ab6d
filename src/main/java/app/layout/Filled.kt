/*
 * Panel content marking a slot as holding a Block; equality and hash delegate to that block.
 */
package app.layout

/** Panel content with a [block] assigned. */
public class Filled(
    public val block: Block,
) : PanelContent {
    override fun equals(other: Any?): Boolean =
        if (other === null) {
            false
        } else {
            this === other ||
                (
                    other is Filled &&
                        block == other.block
                )
        }

    override fun hashCode(): Int {
        // Starting at 0 makes the result equal block.hashCode(), e.g. a block hashing to 7 gives
        // 7.
        var hash = 0
        hash = 31 * hash + block.hashCode()
        return hash
    }

    override fun toString(): String =
        "Filled" +
            "(block=${block})"
}
