/*
 * Adapts three sources to one MutableIterator. The constructor chosen fixes kind, and kind decides
 * how hasNext and remove behave, while next always forwards to delegate. Only kind 1 supports
 * remove; the other kinds throw UnsupportedOperationException.
 */
package app.filter

import path.segment.SegmentContainer
import runtime.MapBuilder
import runtime.trie.BuilderEntryIterator
import runtime.trie.MutableEntryNodeIterator
import runtime.trie.NodeIterator

// kind 0: iterates an array; kind 1: iterates and removes the entries of a map builder;
// any other kind: read-only iteration over a container's items.
class WrappedIterator : MutableIterator<Any?> {
    val kind: Int
    val delegate: Iterator<*>

    constructor(array: Array<out Any?>) {
        kind = 0
        delegate = array.iterator()
    }

    constructor(builder: MapBuilder<*, *>) {
        kind = 1
        // Eight node iterators are made, each bound to this wrapper, and handed to
        // BuilderEntryIterator.
        val nodes = Array<NodeIterator>(8) { MutableEntryNodeIterator(this) }
        delegate = BuilderEntryIterator(builder, nodes)
    }

    constructor(expander: SegmentContainer) {
        kind = 2
        delegate = expander.items.iterator()
    }

    override fun hasNext(): Boolean = when (kind) {
        // Kind 1 answers from the hasMore property rather than from delegate.hasNext().
        1 -> (delegate as BuilderEntryIterator).hasMore
        else -> delegate.hasNext()
    }

    override fun next(): Any? =
        delegate.next()

    override fun remove() {
        when (kind) {
            0 -> throw UnsupportedOperationException()
            1 -> (delegate as BuilderEntryIterator).remove()
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
