package app.sync

import semaphore.Mutex
import subscription.Subscriber

/** Pairs a [mutex] with the [subscriber] that depends on it, if any. */
internal class Dependency(val mutex: Mutex) {
    /**
     * Mutable, yet part of equals and hashCode, so changing it while the object sits in a hash set
     * or map loses the entry.
     */
    var subscriber: Subscriber? = null

    override fun equals(other: Any?): Boolean =
        this === other ||
            (other is Dependency && mutex == other.mutex && subscriber == other.subscriber)

    override fun hashCode(): Int = mutex.hashCode() * 31 + (subscriber?.hashCode() ?: 0)

    override fun toString(): String = "Dependency(mutex=$mutex, subscriber=$subscriber)"
}
