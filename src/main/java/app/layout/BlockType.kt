/*
 * Wraps a string id as an inline value type naming a kind of block; allTypes fixes the known ids.
 */
package app.layout

/** Type of a [Block]; [allTypes] lists the known ones. */
@JvmInline
public value class BlockType(
    public val id: String,
) {
    override fun toString(): String = "BlockType(id=$id)"

    public companion object {
        /**
         * Membership is decided by the wrapped id string, and a BlockType outside this set can
         * still be constructed.
         */
        public val allTypes: Set<BlockType> =
            setOf(
                BlockType("indicators"),
                BlockType("evverio_metrics"),
                BlockType("exhaust_control"),
                BlockType("applications"),
                BlockType("clock"),
                BlockType("car_image"),
                BlockType("media"),
                BlockType("android_widget"),
            )
    }
}
