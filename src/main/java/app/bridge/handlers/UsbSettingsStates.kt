package app.bridge.handlers

import app.list.ListItem

/** A row of the USB settings list (device rows, the action rows and the reload status row). */
typealias UsbItem = ListItem

/** The adapter reload's status row: none before a reload and after a good one. */
sealed interface ReloadState

/** No reload asked for yet: no status row. */
data object ReloadIdle : ReloadState

/** The reload runs: an info row says so. */
data object ReloadInProgress : ReloadState

/** The reload finished well: the status row goes away. */
data object ReloadDone : ReloadState

/** What the USB settings screen is told to do once (a dialog). */
sealed interface UsbSettingsEvent

/** Ask before reloading the adapter, which interrupts the vehicle link. */
data object ShowReloadWarning : UsbSettingsEvent
