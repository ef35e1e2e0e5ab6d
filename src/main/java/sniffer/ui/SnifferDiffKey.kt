package sniffer.ui

/**
 * The partial update of a sniffer row: for each byte of the frame its new value where it changed,
 * null where it did not.
 */
data class SnifferDiffKey(val diffMask: List<Int?>)
