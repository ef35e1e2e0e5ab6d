package buffers

/**
 * A buffer of [size] items held in [items]; a [app.util2.ViewIterator] made over it hands them out
 * from the first on.
 */
class RingBuffer(
    val items: Array<Any?>,
    val size: Int,
)
