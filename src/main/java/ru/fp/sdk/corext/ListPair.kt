package ru.fp.sdk.corext

/**
 * One group of installed apps as the app scan reports it: the group's header and what was read of
 * each of its apps' files. [StateHolder] keeps the last one read.
 */
data class ListPair(
    val header: Any?,
    val files: List<Any?>,
)
