package spay.payment

/**
 * A list shown in blocks, as [BlockDiffCallback] compares two of them: the flat items, the blocks
 * they fall in, and which block owns a position. Only what the diff reads is declared; the block
 * decides the key, so an item keeps its identity when it moves within its block.
 */
interface BlockState {
    val items: List<Any?>
    val blocks: List<Block>

    fun blockIndex(position: Int): Int

    /** One block of the list: it names the key that identifies its item across two states. */
    interface Block {
        fun keyOf(item: Any?): Any?
    }
}
