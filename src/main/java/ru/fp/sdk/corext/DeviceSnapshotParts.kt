package ru.fp.sdk.corext

/**
 * The access points part of a [SessionKey] snapshot: the Wi-Fi networks the device sees. Only
 * compared with the previous snapshot, so that unchanged parts are not sent again.
 */
interface AccessPointsInfo

/** The network part of a [SessionKey] snapshot (the device's security and network settings). */
interface NetworkState

/**
 * The call part of a [SessionKey] snapshot: whether the device is in a call and the audio mode it
 * read; either is null when the system would not say.
 */
data class BoolIntKey(
    val inCall: Boolean?,
    val mode: Int?,
)

/**
 * What a [DisplayCacheEntry] knows of one display: its details while it is attached, or only its
 * id once it was removed before they were read.
 */
interface Detail

/** The screen metrics of one display, as a [DisplayCacheEntry] keeps them. */
interface MetricsBlock
