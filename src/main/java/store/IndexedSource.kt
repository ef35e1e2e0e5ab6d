package store

/**
 * A source of items read by position, as a [app.util2.ViewIterator] walks it.
 */
interface IndexedSource {
    fun itemCount(): Int

    fun itemAt(index: Int): Any?
}
