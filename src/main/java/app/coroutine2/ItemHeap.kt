/*
 * Keeps HeapNode objects in an array-backed binary heap in which each node's index field tracks
 * its slot, so a node can be removed from the middle in logarithmic time. add and removeAt move
 * nodes only through swap, which rewrites both indices. They also attach or detach the owning heap
 * on each node.
 */
package app.coroutine2

import app.concurrency.HeapNode
import app.concurrency.HeapOwner
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Array-backed binary min-heap whose nodes keep track of their own index.
 */
open class ItemHeap {
    /**
     * Count of live nodes, and slots from _size upward hold null; sizeUpdater reaches this field
     * by its name.
     */
    @Volatile
    private var _size: Int = 0

    @JvmField
    var items: Array<HeapNode?>? = null

    fun add(node: HeapNode) {
        node.setHeap(this as HeapOwner)
        val arr = items ?: Array<HeapNode?>(4) { null }.also { items = it }
        // Doubles the capacity when full: the first add allocates 4 slots, and the fifth add grows
        // them to 8.
        if (_size >= arr.size) {
            items = arr.copyOf(_size * 2)
        }
        val i = _size
        _size = i + 1
        items!!.let { itemsArr ->
            itemsArr[i] = node
            node.index = i
        }
        siftUp(i)
    }

    fun removeAt(i: Int): HeapNode {
        val itemsArr = items!!
        _size--
        var idx = i
        // Unless the last node is the one removed, the last node fills the hole and is then sifted
        // up if it is smaller than its new parent, otherwise sifted down.
        if (idx < _size) {
            swap(idx, _size)
            val parent = (idx - 1) / 2
            if (idx > 0 && itemsArr[idx]!! < itemsArr[parent]!!) {
                swap(idx, parent)
                siftUp(parent)
            } else {
                while (true) {
                    val left = 2 * idx + 1
                    if (left >= _size) break
                    val current = items!!
                    val right = left + 1
                    var minIdx = left
                    if (right < _size && current[right]!! < current[left]!!) {
                        minIdx = right
                    }
                    if (current[idx]!! <= current[minIdx]!!) break
                    swap(idx, minIdx)
                    idx = minIdx
                }
            }
        }
        // After any sifting, the removed node sits in the old last slot, where it is detached and
        // its slot cleared.
        val removed = itemsArr[_size]!!
        removed.setHeap(null)
        removed.index = -1
        itemsArr[_size] = null
        return removed
    }

    fun siftUp(i: Int) {
        var idx = i
        while (idx > 0) {
            val itemsArr = items!!
            // The parent of slot i is (i-1)/2, so a node at 5 climbs to 2 and then to 0.
            val parent = (idx - 1) / 2
            if (itemsArr[parent]!! <= itemsArr[idx]!!) break
            swap(idx, parent)
            idx = parent
        }
    }

    fun swap(i: Int, j: Int) {
        val itemsArr = items!!
        val ti = itemsArr[i]!!
        itemsArr[i] = itemsArr[j]!!
        itemsArr[j] = ti
        itemsArr[i]!!.index = i
        itemsArr[j]!!.index = j
    }

    companion object {
        @JvmField
        val sizeUpdater: AtomicIntegerFieldUpdater<ItemHeap> =
            AtomicIntegerFieldUpdater.newUpdater(ItemHeap::class.java, "_size")
    }
}
