package ru.fp.sdk.corext

/** The four flags UpdateSettingsJob (first commit) builds by name and publishes. */
data class FlagSet(
    val cellInfoEnabled: Boolean,
    val wifiEnabled: Boolean,
    val phoneStateEnabled: Boolean,
    val cellInfoUpdatesEnabled: Boolean,
)
