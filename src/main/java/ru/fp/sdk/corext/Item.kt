package ru.fp.sdk.corext

/**
 * A value the device-profiling collectors report; ListHolder is the list-valued kind. TouchTracker.java
 * (:177) overrides its tag; ListHolder has none, so the tag is null unless a kind gives one.
 */
interface Item {
    val tag: String?
        get() = null
}
