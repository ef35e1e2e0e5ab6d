package ru.fp.sdk.corext

/**
 * The mode a [ServiceState2] reports: quaternary until the sensor registration sets secondary.
 * Only the two modes the files name are written.
 */
@Suppress("EnumEntryName")
enum class ModeTag { secondary, quaternary }
