package app.indicators

/**
 * The start-up step StartupSequence.kt:11 runs between the seatbelt and the fuel steps. No file holds
 * its body (its frame, ScanContinuation, only re-enters it; the first commit's view model has no such
 * step), so it is written as a step that ends at once.
 */
internal suspend fun IndicatorsViewModel.updateConnectionState() {}
