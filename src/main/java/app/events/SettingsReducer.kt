/*
 * A pure reducer that builds each new screen state with data-class copy. Simple messages replace
 * one field or swap the check or catalog sub-state. Source messages rebuild one entry of the
 * sources map and put it back under the same key. When that source is absent, the entry starts
 * from a default EvveRioSourceScreensUi. Messages of any kind not matched here return the state
 * unchanged.
 */
package app.events

import com.arkivanov.mvikotlin.core.store.Reducer

class EvveRioSettingsReducer : Reducer<EvveRioSettingsScreenState, EvveRioSettingsMsg> {

    override fun EvveRioSettingsScreenState.reduce(msg: EvveRioSettingsMsg): EvveRioSettingsScreenState = when (msg) {
        is IpAddressChanged -> copy(ipAddress = msg.value)
        is AccessCheckedMsg -> copy(accessOutcome = msg.outcome)
        is MockServerAvailable -> copy(mockServerAddress = msg.address)

        // CheckStarted and MetricsCatalogRequested are matched by equality without is, so they are
        // singleton objects.
        EvveRioSettingsMsg.CheckStarted -> copy(checkState = EvveRioSettingsCheckState.Checking)
        is CheckSucceeded -> copy(checkState = Success(msg.summary))
        is CheckFailedMsg -> copy(
            checkState = ErrorState(msg.message),
        )

        // Loading replaces any earlier success or error, so old counts disappear until the next
        // result arrives.
        EvveRioSettingsMsg.MetricsCatalogRequested -> copy(metricsCatalogState = EvveRioMetricsCatalogState.Loading)
        is MetricsCatalogRefreshSucceeded -> copy(
            metricsCatalogState = MetricsSuccess(
                msg.metricsCount,
                msg.unitsCount,
            ),
        )
        is MetricsCatalogRefreshFailed -> copy(
            metricsCatalogState = Error(msg.message),
        )

        is SourceTelemetryUpdated -> {
            // A missing key falls back to zeros, inactive and Idle, so a message for an unseen
            // source still creates its entry.
            val currentSource = sources[msg.source] ?: EvveRioSourceScreensUi()
            // With syncDraft the drafts follow telemetry. For example, configIndex 2 and
            // screenIndex 5 set the drafts to 2 and 5. Without it, a user-edited draft of 1 and 3
            // is kept.
            val updatedSource = currentSource.copy(
                currentConfigIndex = msg.configIndex,
                currentScreenIndex = msg.screenIndex,
                screensCount = msg.screensCount,
                isActive = msg.isActive,
                draftConfigIndex = if (msg.syncDraft) msg.configIndex else currentSource.draftConfigIndex,
                draftScreenIndex = if (msg.syncDraft) msg.screenIndex else currentSource.draftScreenIndex,
            )
            // Map plus pair returns a new map with that key replaced and leaves the previous
            // state's map untouched.
            copy(sources = sources + (msg.source to updatedSource))
        }

        is SourceTelemetryLost -> {
            val currentSource = sources[msg.source] ?: EvveRioSourceScreensUi()
            // Only isActive changes, so the last known indices and switch state stay visible.
            val updatedSource = currentSource.copy(isActive = false)
            copy(sources = sources + (msg.source to updatedSource))
        }

        is DraftConfigChanged -> {
            val currentSource = sources[msg.source] ?: EvveRioSourceScreensUi()
            // Draft edits touch only the draft fields, so telemetry without syncDraft never
            // overwrites them.
            val updatedSource = currentSource.copy(draftConfigIndex = msg.value)
            copy(sources = sources + (msg.source to updatedSource))
        }

        is DraftScreenChanged -> {
            val currentSource = sources[msg.source] ?: EvveRioSourceScreensUi()
            val updatedSource = currentSource.copy(draftScreenIndex = msg.value)
            copy(sources = sources + (msg.source to updatedSource))
        }

        is SwitchStarted -> {
            val currentSource = sources[msg.source] ?: EvveRioSourceScreensUi()
            // Switching leaves the current indices alone. They change only on a confirm or a
            // mismatch.
            val updatedSource = currentSource.copy(
                switchState = EvveRioSwitchState.Switching,
            )
            copy(sources = sources + (msg.source to updatedSource))
        }
        is SwitchConfirmed -> {
            val currentSource = sources[msg.source] ?: EvveRioSourceScreensUi()
            // The current fields take the values in msg.state, not the drafts, and the drafts are
            // left as they were.
            val updatedSource = currentSource.copy(
                currentConfigIndex = msg.state.configIndex,
                currentScreenIndex = msg.state.screenIndex,
                screensCount = msg.state.screensCount,
                switchState = EvveRioSwitchState.Confirmed,
            )
            copy(sources = sources + (msg.source to updatedSource))
        }
        is SwitchMismatch -> {
            // Applies the same field updates as the confirm case but ends in Mismatch, so the
            // current fields show the reported state while the drafts keep the chosen values.
            val update: (EvveRioSourceScreensUi) -> EvveRioSourceScreensUi = {
                it.copy(
                    currentConfigIndex = msg.state.configIndex,
                    currentScreenIndex = msg.state.screenIndex,
                    screensCount = msg.state.screensCount,
                    switchState = EvveRioSwitchState.Mismatch,
                )
            }
            val currentSource = sources[msg.source] ?: EvveRioSourceScreensUi()
            copy(sources = sources + (msg.source to update(currentSource)))
        }

        is SwitchFailed -> {
            val currentSource = sources[msg.source] ?: EvveRioSourceScreensUi()
            // Failure keeps every index and records msg.kind inside FailedResult.
            val updatedSource = currentSource.copy(
                switchState = FailedResult(msg.kind),
            )
            copy(sources = sources + (msg.source to updatedSource))
        }
        is SwitchReset -> {
            val currentSource = sources[msg.source] ?: EvveRioSourceScreensUi()
            // Idle clears a Confirmed, Mismatch or failed result without changing any index.
            val updatedSource = currentSource.copy(switchState = EvveRioSwitchState.Idle)
            copy(sources = sources + (msg.source to updatedSource))
        }
        // CatalogResult is a plain interface (javac lets the Java SourceTelemetryUpdated implement no
        // Kotlin sealed one), so its kinds are not listed to the compiler: any other leaves the state.
        else -> this
    }
}
