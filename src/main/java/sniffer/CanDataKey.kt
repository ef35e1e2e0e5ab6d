package sniffer

/** A row of the sniffer: one CAN id; rows are in id order. */
data class CanDataKey(val id: Int) : Comparable<CanDataKey> {
    override fun compareTo(other: CanDataKey): Int = id.compareTo(other.id)
}
