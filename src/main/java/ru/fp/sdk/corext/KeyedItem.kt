package ru.fp.sdk.corext

/** Something the collectors track by a string [key] (an activity is known by its class name). */
interface KeyedItem {
    val key: String
}
