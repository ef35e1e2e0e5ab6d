package ru.fp.sdk.corext

/**
 * A value the device-profiling collectors report; ListHolder is the list-valued kind.
 */
interface Item
