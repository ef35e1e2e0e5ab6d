/*
 * Compares two BlockState snapshots for RecyclerView DiffUtil: item identity comes from the owning
 * block's keyOf, while content equality uses the items' own equals.
 */
package spay.payment

import androidx.recyclerview.widget.DiffUtil

/**
 * колбэк сравнения старого и нового состояния блоков
 */

class BlockDiffCallback(
    val oldState: BlockState,
    val newState: BlockState
) : DiffUtil.Callback() {


    override fun getNewListSize(): Int = newState.items.size

    override fun getOldListSize(): Int = oldState.items.size

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val old = oldState.items[oldPosition]
        val new = newState.items[newPosition]
        return old == new
    }

    /**
     * Each side asks the block that owns the position (found by blockIndex) for the item's key,
     * and DiffUtil only goes on to areContentsTheSame when both keys match.
     */
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldKey = oldState.blocks[oldState.blockIndex(oldPosition)].keyOf(
            item = oldState.items[oldPosition]
        )
        val newKey = newState.blocks[newState.blockIndex(newPosition)].keyOf(
            item = newState.items[newPosition]
        )
        return oldKey == newKey
    }
}
